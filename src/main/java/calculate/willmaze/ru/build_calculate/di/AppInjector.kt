/*
 * Wires Dagger member injection into the app's lifecycle. init registers one activity callback on
 * the application. For each created activity, handleActivity injects the activity when it
 * qualifies. For a FragmentActivity, it also registers a fragment callback on that activity's
 * supportFragmentManager, which injects the Injectable fragments when they are created. init has
 * to run before the first activity is created, or that activity is skipped.
 */
package calculate.willmaze.ru.build_calculate.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import calculate.willmaze.ru.build_calculate.app.IgluApp
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

/**
 * Injects activities and fragments as they are created: an activity that is Injectable or
 * HasAndroidInjector gets its members before its onCreate runs, and each Injectable fragment of a
 * FragmentActivity gets them when it is created.
 */
object AppInjector {
    /**
     * Each call registers another callback, so a second call would inject every activity and
     * fragment twice.
     */
    fun init(igluApp: IgluApp) {
        igluApp.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                handleActivity(activity)
            }

            // Only creation matters, so the other lifecycle events are left empty.
            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun handleActivity(activity: Activity) {
        // Activities that are neither HasAndroidInjector nor Injectable are not injected, but
        // their fragments can still be.
        if (activity is HasAndroidInjector || activity is Injectable) {
            AndroidInjection.inject(activity)
        }
        if (activity is FragmentActivity) {
            // A new fragment callback is registered on each activity's own fragment manager when
            // that activity is created.
            activity.supportFragmentManager
                .registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentCreated(
                            fm: FragmentManager,
                            f: Fragment,
                            savedInstanceState: Bundle?
                        ) {
                            if (f is Injectable) {
                                AndroidSupportInjection.inject(f)
                            }
                        }
                    }, true
                )
        }
    }
}
