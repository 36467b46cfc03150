/*
 * Fragment that shows a camera preview once camera permission is held. onCreateView inflates the
 * data-binding layout with a fragment-bound binding component, then onViewCreated either starts
 * the camera at once or launches a permission request whose grant callback performs the same
 * setup. Setup adds a CameraSurfaceView, which is given this fragment, to mainFrame, hides the
 * source selector and starts the camera. The paired no-argument and one-argument methods read and
 * overwrite the fragment's camera flags and size fields.
 */
package calculate.willmaze.ru.build_calculate.instruments.draw_sizes

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import calculate.willmaze.ru.build_calculate.PERMISSIONS_CAMERA
import calculate.willmaze.ru.build_calculate.PERMISSIONS_STORAGE
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.binding.FragmentDataBindingComponent
import calculate.willmaze.ru.build_calculate.databinding.FragmentDrawSizesMainBinding
import calculate.willmaze.ru.build_calculate.utils.autoCleared

class DrawSizesMainFragment  : Fragment() {

    /**
     * Assigned in onCreateView; the camera setup in onViewCreated and in the permission callback
     * reads it, so both rely on onCreateView having run.
     */
    var binding by autoCleared<FragmentDrawSizesMainBinding>()

    /**
     * Built at construction with this fragment and passed to inflate, so the layout's binding
     * adapters receive it.
     */
    private var dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)

    /**
     * Stays null until one of the two setup paths creates the view.
     */
    private var cameraView: CameraSurfaceView? = null
    /**
     * Initial flag values: noSdCard and cameraOn start true, modified and imageReady start false;
     * they change only through the one-argument methods below.
     */
    private var noSdCard = true
    private var cameraOn = true
    private var modified = false
    private var imageReady = false

    /**
     * Both size lists start null and the width and height fields start at 0 until set.
     */
    var previewSizeList: List<Camera.Size>? = null
    var pictureSizeList: List<Camera.Size>? = null
    var previewSizeWidth: Int = 0
    var previewSizeHeight: Int = 0
    var pictureSizeWidth: Int = 0
    var pictureSizeHeight: Int = 0

    // REGION fun
    private val cameraRequestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            // A refusal only shows a toast. A grant here builds and starts the camera view, as
            // onViewCreated does when permission was already held.
            Toast
                .makeText(requireContext(), "Вы не разрешили доступ к камере.", Toast.LENGTH_LONG)
                .show()
        } else {
            cameraView = CameraSurfaceView(requireContext(), this)
            binding.mainFrame.addView(cameraView)
            // The source selector is hidden only on the two setup paths; a refusal leaves it
            // visible.
            binding.sourceSelector.sourceSelectorView.visibility = View.GONE
            cameraView!!.startCamera()
        }
    }

    /**
     * True only when every entry of PERMISSIONS_CAMERA is granted; with an empty array all returns
     * true.
     */
    private fun hasPermissions(context: Context) = PERMISSIONS_CAMERA.all {
        ContextCompat.checkSelfPermission(context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Same check over PERMISSIONS_STORAGE.
     */
    private fun hasStoragePermissions(context: Context) = PERMISSIONS_STORAGE.all {
        ContextCompat.checkSelfPermission(context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun clearViewsBackground() {

    }

    fun setViewsBackground() {

    }

    fun captureDone() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_draw_sizes_main,
            container,
            false,
            dataBindingComponent
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying bindings to the view lifecycle stops observed data from updating views after they
        // are destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        val context = requireContext()
        // The check covers the whole PERMISSIONS_CAMERA set, but the request below asks only for
        // CAMERA.
        if (hasPermissions(context)) {
            cameraView = CameraSurfaceView(requireContext(), this)
            binding.mainFrame.addView(cameraView)
            binding.sourceSelector.sourceSelectorView.visibility = View.GONE
            cameraView!!.startCamera()
        } else {
            // Whether or not a rationale is due, the same CAMERA request is launched and its
            // answer arrives asynchronously in cameraRequestPermissionLauncher, registered as a
            // property because such launchers must be registered before the fragment is created.
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                cameraRequestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            } else {
                cameraRequestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        }
        // Runs on every path, before any permission answer has arrived.
        initUi ()
    }


    private fun initUi() {

    }

    /**
     * Each field below has an overload pair: the no-argument form returns the field and the
     * one-argument form replaces it.
     */
    fun cameraOn(): Boolean {
        return cameraOn
    }

    fun cameraOn(stat: Boolean) {
        cameraOn = stat
    }

    fun pictureSizeList(): List<Camera.Size>?{
        return pictureSizeList;
    }

    /**
     * The parameter is non-null, so once set the list cannot be reset to null through this method.
     */
    fun pictureSizeList(list: List<Camera.Size>){
        pictureSizeList = list;
    }

    fun previewSizeList(): List<Camera.Size>?{
        return previewSizeList;
    }

    fun previewSizeList(list: List<Camera.Size>){
        previewSizeList = list;
    }

    /**
     * Widths and heights are stored separately; nothing here keeps them matched to each other or
     * to the size lists.
     */
    fun previewSizeWidth(): Int {
        return previewSizeWidth
    }

    fun previewSizeWidth(stat: Int) {
        previewSizeWidth = stat
    }

    fun previewSizeHeight(): Int {
        return previewSizeHeight
    }

    fun previewSizeHeight(stat: Int) {
        previewSizeHeight = stat
    }


    fun pictureSizeWidth(): Int {
        return pictureSizeWidth
    }

    fun pictureSizeWidth(stat: Int) {
        pictureSizeWidth = stat
    }

    fun pictureSizeHeight(): Int {
        return pictureSizeHeight
    }

    fun pictureSizeHeight(stat: Int) {
        pictureSizeHeight = stat
    }

    fun noSdCard(): Boolean {
        return noSdCard
    }

    fun noSdCard(stat: Boolean) {
        noSdCard = stat
    }

    fun modified(): Boolean {
        return modified
    }

    fun modified(stat: Boolean) {
        modified = stat
    }

    fun imageReady(): Boolean {
        return imageReady
    }

    fun imageReady(stat: Boolean) {
        imageReady = stat
    }

    fun recordUsedPreviewSize() {

    }

    fun recordUsedPictureSize() {

    }

    // END REGION fun
}
