/*
 * Shows a live camera preview on a surface and captures a still JPEG for the drawing screen,
 * reporting its state to the owning DrawSizesMainFragment. When the surface is created, the camera
 * opens unless the fragment already holds an image. Supported sizes are handed to the fragment,
 * best picture and preview sizes are chosen once if none are stored, and preview starts.
 * takePicture may autofocus first. The JPEG callback then writes the bytes to a fixed file on
 * external storage, releases the camera and tells the fragment the capture is done. The fragment
 * stores the size lists and chosen dimensions that the camera methods read back.
 */
package calculate.willmaze.ru.build_calculate.instruments.draw_sizes;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraSurfaceView extends SurfaceView implements
        SurfaceHolder.Callback {

    /**
     * The one open camera, or null when none is held; most methods check it first, and stopCamera,
     * surfaceDestroyed and failed opens release it and set it back to null.
     */
    private Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * Display size in pixels, read once in the fragment constructor; the best-size searches
     * compare camera sizes against this area and aspect ratio.
     */
    private int screenHeight = 0;
    private int screenWidth = 0;
    /**
     * The shutter and raw callbacks do nothing; only jpegCallback acts on a capture.
     */
    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        public void onShutter() {
        }
    };
    Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
        }
    };
    /**
     * Receives the compressed image and writes it to ON-DimensionStore/TempImage.jpg under the
     * external storage root, so each capture replaces the previous file.
     */
    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
            String path;

            FileOutputStream fos = null;
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
            File storeImageDir = new File(path, "/ON-DimensionStore");
            // The mkdirs result is ignored; if the directory cannot be made, opening the stream
            // below fails and is reported as no SD card.
            storeImageDir.mkdirs();
            try {
                fos = new FileOutputStream(new File(storeImageDir,
                        "TempImage.jpg"));
            } catch (Exception e) {
                e.printStackTrace();
                // When the file cannot be opened, the fragment is told an image is ready, the
                // camera is off and storage is unavailable; the camera itself is not released on
                // this path.
                drawFragment.imageReady(true);
                drawFragment.cameraOn(false);
                drawFragment.noSdCard(true);
                return;
            }
            try {
                fos.write(data);
                fos.flush();
                fos.close();
                drawFragment.imageReady(true);
                drawFragment.modified(true);
                drawFragment.noSdCard(false);
                // The camera is released before captureDone, so cameraOn(false) and
                // setViewsBackground have already run when the fragment is notified.
                stopCamera();
                drawFragment.captureDone();
            } catch (Exception e) {
                e.printStackTrace();
                // A write failure still closes the stream, ignoring a second failure, and reports
                // the same flags as a failed open without releasing the camera.
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
                drawFragment.imageReady(true);
                drawFragment.cameraOn(false);
                drawFragment.noSdCard(true);
            }
        }
    };
    private Context context;
    private DrawSizesMainFragment drawFragment;

    /**
     * Layout-inflation constructors set neither drawFragment, context nor the holder callback, so
     * the camera methods here depend on the two-argument constructor.
     */
    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("deprecation")
    public CameraSurfaceView(Context c, DrawSizesMainFragment fragment) {

        // Records the fragment, reads the display size used by the size searches, and registers
        // this view for surface callbacks, which open and close the camera.
        super(c);
        context = c;
        this.drawFragment = fragment;
        Display display = fragment.requireActivity().getWindowManager()
                .getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        mHolder = getHolder();
        // Push-buffer type is what camera previews needed on early Android; later platforms set it
        // automatically and ignore this call.
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mHolder.addCallback(this);
    }

    public void autoFocus() {
        // Starts a one-off focus with no result callback; it does nothing without a camera and
        // swallows any failure.
        try {
            if (mCamera != null) {
                mCamera.autoFocus(null);

            }
        } catch (Exception e) {
        }
    }

    // picture best resolution
    public Camera.Size getBestPictureSize() {

        // Reads the list stored by surfaceCreated, so pictureSizeList must be filled before this
        // runs; the first pass finds the largest size, whose width and height give the reference
        // aspect.
        List<Camera.Size> pictureSizes = drawFragment.pictureSizeList();
        int screenArea = screenWidth * screenHeight;
        float screenDiff = screenWidth / (screenHeight * 1.0f);
        float maxArea = 0.0f;
        float maxWidth = 0.0f;
        float maxHeight = 0.0f;
        for (int i = 0; i < pictureSizes.size(); i++) {
            int x = pictureSizes.get(i).width;
            int y = pictureSizes.get(i).height;
            float currArea = x * y;
            if (currArea > maxArea) {
                maxArea = currArea;
                maxWidth = x;
                maxHeight = y;
            }
        }

        List<Float> narrowSizes = new ArrayList<>(5);
        List<Float> bigSizes = new ArrayList<>(5);
        List<Integer> screenProportionIndexList = new ArrayList<>(5);
        List<Integer> screenProportionIndexList2 = new ArrayList<>(5);

        Camera.Size retSize = null;

        for (int i = 0; i < pictureSizes.size(); i++) {
            int x = pictureSizes.get(i).width;
            int y = pictureSizes.get(i).height;
            float currDiff = x / (y * 1.0f);
            float tempDiff = Math.abs(currDiff - screenDiff);
            narrowSizes.add(tempDiff);
            int area = x * y;
            bigSizes.add((float) area);

            // picture size with the same proportions as the largest picture size
            if (x * maxHeight == y * maxWidth && area >= screenArea
                    && area <= (int) (maxArea * 0.40))
                screenProportionIndexList.add(i);

            // picture size with the same proportions as on display
            if (screenHeight * x == screenWidth * y && area >= screenArea
                    && area <= (int) (maxArea * 0.7))
                screenProportionIndexList2.add(i);

        }
        // Tier one takes the biggest size with the largest size's aspect and an area between the
        // screen area and 40% of the largest. Example: screen 1920x1080 (area 2,073,600) with
        // sizes 4000x3000, 2048x1536 and 1920x1080 gives maxArea 12,000,000 and a cap of
        // 4,800,000. 2048x1536 is 4:3 with area 3,145,728, so it is returned.
        if (screenProportionIndexList.size() > 0) {
            int maxIndex = screenProportionIndexList.get(0);
            for (int i = 1; i < screenProportionIndexList.size(); i++) {
                if (bigSizes.get(screenProportionIndexList.get(i)) > bigSizes
                        .get(maxIndex))
                    maxIndex = screenProportionIndexList.get(i);

            }
            retSize = pictureSizes.get(maxIndex);
        } else if (screenProportionIndexList2.size() > 0) {
            // Tier two takes the biggest size with exactly the screen's aspect and an area between
            // the screen area and 70% of the largest.
            int maxIndex = screenProportionIndexList2.get(0);
            for (int i = 1; i < screenProportionIndexList2.size(); i++) {
                if (bigSizes.get(screenProportionIndexList2.get(i)) > bigSizes
                        .get(maxIndex))
                    maxIndex = screenProportionIndexList2.get(i);
            }
            retSize = pictureSizes.get(maxIndex);
        } else {
            // Fallback takes the size closest to the screen aspect among those above 80% of the
            // screen area. Index 0 is the starting candidate and is kept unless such a size has a
            // smaller aspect difference.
            int minIndex = 0;
            for (int i = 0; i < pictureSizes.size(); i++) {
                if (bigSizes.get(i) > 0.8f * screenArea
                        && narrowSizes.get(i) < narrowSizes.get(minIndex)) {
                    minIndex = i;
                }
            }
            retSize = pictureSizes.get(minIndex);
        }
        return retSize;
    }

    // preview best resolution
    public Camera.Size getBestPreviewSize() {

        // Same scoring as getBestPictureSize but with no upper area bound. Among sizes matching
        // the screen aspect, this keeps the smallest area that still covers the screen.
        List<Camera.Size> previewSizes = drawFragment.previewSizeList();
        // Example: screen 1920x1080 with preview sizes 1280x720, 1920x1080 and 2560x1440. 1280x720
        // is below the screen area, the other two match 16:9, and 1920x1080 is kept as the
        // smaller.
        int screenArea = screenWidth * screenHeight;
        float screenDiff = screenWidth / (screenHeight * 1.0f);
        int bestIndex = 0;
        List<Float> narrowSizes = new ArrayList<>(5);
        List<Float> bigSizes = new ArrayList<>(5);
        List<Integer> screenProportionIndexList = new ArrayList<>(5);
        for (int i = 0; i < previewSizes.size(); i++) {

            int x = previewSizes.get(i).width;
            int y = previewSizes.get(i).height;
            float currDiff = x / (y * 1.0f);
            float tempDiff = Math.abs(currDiff - screenDiff);
            narrowSizes.add(tempDiff);
            int area = x * y;
            bigSizes.add((float) area);

            // preview size with the same proportions as on display
            if (screenHeight * x == screenWidth * y && area >= screenArea) {
                screenProportionIndexList.add(i);
            }
        }

        if (screenProportionIndexList.size() > 0) {
            bestIndex = screenProportionIndexList.get(0);
            for (int i = 1; i < screenProportionIndexList.size(); i++) {
                if (bigSizes.get(screenProportionIndexList.get(i)) < bigSizes
                        .get(bestIndex))
                    bestIndex = screenProportionIndexList.get(i);
            }
        } else {
            // The fallback loop starts at 1 with index 0 as the default. Index 0 is kept unless a
            // size above 80% of the screen area has a smaller aspect difference, and index 0
            // itself is never checked against that area bound.
            for (int i = 1; i < previewSizes.size(); i++) {
                if (bigSizes.get(i) > 0.8f * screenArea) {

                    if (narrowSizes.get(i) < narrowSizes.get(bestIndex)) {
                        bestIndex = i;
                    }
                }
            }
        }
        return previewSizes.get(bestIndex);
    }

    /**
     * Preview is paused around the parameter change; any failure is silently ignored, and if it
     * comes after stopPreview the preview stays stopped.
     */
    public void offFlashLight() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                Camera.Parameters params = mCamera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(params);
                mCamera.startPreview();
            } catch (Exception e) {
            }
        }
    }

    @SuppressWarnings("deprecation")
    public void onChangeResolution() {
        // Applies the picture size now stored in the fragment to the open camera; a failure is
        // ignored the same way as in the flash methods.
        try {
            if (mCamera != null) {
                mCamera.stopPreview();
                Camera.Parameters params = mCamera.getParameters();
                params.setPictureSize(drawFragment.pictureSizeWidth(),
                        drawFragment.pictureSizeHeight());
                mCamera.setParameters(params);
                mCamera.startPreview();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Turns on torch mode by the same stop, set and restart sequence as offFlashLight.
     */
    public void onFlashLight() {

        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                Camera.Parameters params = mCamera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(params);
                mCamera.startPreview();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reopens the camera only when none is held, reusing the sizes already stored in the fragment
     * rather than rescanning. On success the fragment is told the camera is on, and the views'
     * background is cleared.
     */
    public void startCamera() {
        if (mCamera == null) {
            try {
                mCamera = Camera.open();
                mCamera.setPreviewDisplay(mHolder);
                Camera.Parameters params = mCamera.getParameters();

                params.setPictureSize(drawFragment.pictureSizeWidth(),
                        drawFragment.pictureSizeHeight());
                params.setPreviewSize(drawFragment.previewSizeWidth(),
                        drawFragment.previewSizeHeight());
                mCamera.setParameters(params);
                mCamera.startPreview();
                drawFragment.cameraOn(true);
                // clear views background
                drawFragment.clearViewsBackground();

            } catch (Exception e) {
                // A half-opened camera is released so a later start can open it again; if
                // Camera.open itself threw, mCamera is still null and nothing is logged.
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Releases the camera and restores the views' background; with no camera held the call has no
     * effect.
     */
    public void stopCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            drawFragment.cameraOn(false);
            // set views background
            drawFragment.setViewsBackground();
        }
    }

    /**
     * Size and format changes are not acted on; preview parameters are set only when the camera is
     * opened.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @SuppressWarnings("deprecation")
    public void surfaceCreated(SurfaceHolder holder) {

        // The camera is opened here only while the fragment reports no image ready.
        if (!drawFragment.imageReady()) {
            try {

                mCamera = Camera.open();

                mCamera.setPreviewDisplay(holder);
                Camera.Parameters params = mCamera.getParameters();

                // The supported lists must be stored before the size searches below, which read
                // them back from the fragment.
                drawFragment.pictureSizeList(params
                        .getSupportedPictureSizes());
                drawFragment.previewSizeList(params
                        .getSupportedPreviewSizes());

                // Set best picture size
                if (drawFragment.pictureSizeWidth() == 0
                        || drawFragment.pictureSizeHeight() == 0) {
                    // A zero width or height means no size is stored yet, so the best size is
                    // computed and recorded once; later surfaces reuse the stored values.
                    Camera.Size bestPictureSize = getBestPictureSize();
                    drawFragment.pictureSizeWidth(bestPictureSize.width);
                    drawFragment.pictureSizeHeight(bestPictureSize.height);
                    drawFragment.recordUsedPictureSize();
                }
                // Set best preview size
                if (drawFragment.previewSizeWidth() == 0
                        || drawFragment.previewSizeHeight() == 0) {
                    Camera.Size bestPreviewSize = getBestPreviewSize();
                    drawFragment.previewSizeWidth(bestPreviewSize.width);
                    drawFragment.previewSizeHeight(bestPreviewSize.height);
                    drawFragment.recordUsedPreviewSize();
                }
                params.setPictureSize(drawFragment.pictureSizeWidth(),
                        drawFragment.pictureSizeHeight());
                params.setPreviewSize(drawFragment.previewSizeWidth(),
                        drawFragment.previewSizeHeight());
                mCamera.setParameters(params);
                mCamera.startPreview();
                drawFragment.cameraOn(true);
            } catch (Exception e) {
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Unlike stopCamera, this does not restore the views' background.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            drawFragment.cameraOn(false);
        }
    }

    public void takePicture() {

        // The autofocus preference defaults to true when it has never been set.
        boolean isAutofocus = PreferenceManager.getDefaultSharedPreferences(
                this.context).getBoolean("CameraAutoFocusPref", true);

        if (mCamera == null)
            return;

        // Autofocus is used only when the device reports the feature and the preference is on. The
        // picture is taken in the focus callback whether or not focusing succeeded.
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_AUTOFOCUS) && isAutofocus) {

            try {
                mCamera.autoFocus(new Camera.AutoFocusCallback() {

                    public void onAutoFocus(boolean success,
                                            Camera camera) {
                        mCamera.takePicture(shutterCallback, rawCallback,
                                jpegCallback);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                // If autoFocus throws, the picture is taken at once without focusing.
                mCamera.takePicture(shutterCallback, rawCallback, jpegCallback);
            }
        } else {
            mCamera.takePicture(shutterCallback, rawCallback, jpegCallback);
        }
    }
}
