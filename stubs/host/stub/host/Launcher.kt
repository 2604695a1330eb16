// Start and test harness: starts the app as the device's launcher does (the manifest's launcher
// intent) and follows the activities it starts, under Robolectric; describes the screen reached.
package stub.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

object Launcher {

    /** Launches the launcher activity, then each activity started after it; returns the last. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Starts left over from an earlier launch in the same test are not this launch's
        while (shadowOf(app).nextStartedActivity != null) Unit
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        do {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            ShadowLooper.idleMainLooper()
            // Only the app's own activities are followed (not, e.g., the system's permission dialog)
            intent = generateSequence { shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component != null } ?: break
        } while (true)
        return activity
    }

    /** The fragment shown on top of the activity's stack, and the texts visible on it. */
    fun describe(activity: Activity): String {
        val fragment = (activity as? FragmentActivity)?.let { topFragment(it.supportFragmentManager.fragments) }
        val root = fragment?.view ?: activity.window.decorView
        val texts = ArrayList<String>()
        collectTexts(root, texts)
        return "activity: ${activity.javaClass.name}\n" +
            "fragment: ${fragment?.javaClass?.name}\n" +
            texts.joinToString("\n") { "  text: $it" }
    }

    fun topFragment(fragments: List<Fragment>): Fragment? {
        val top = fragments.lastOrNull { it.isVisible } ?: return null
        return topFragment(top.childFragmentManager.fragments) ?: top
    }

    fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        // A pager of pictures (the intro pages) shows no text: say which page of how many is shown
        if (view is ViewPager2) texts.add("[page ${view.currentItem + 1} of ${view.adapter?.itemCount ?: 0}]")
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
