/*
 * Inflates every XML file in the module's layout resource folder inside a bare activity and
 * gathers all failures into one report, so a single run names every broken layout. Merge layouts
 * are inflated straight into a parent. All other layouts go through data binding, and each public
 * View field declared by the class the binding's runtime class extends must be non-null.
 */
package com.dordaza.torvozo

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

/** Every layout of the app inflates, and each bound one through its binding with all views found. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyLayoutInflatesWithItsViews() {
        val act = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val fails = StringBuilder()
        for (name in names) {
            val id = act.resources.getIdentifier(name, "layout", act.packageName)
            try {
                // A merge root can only be inflated attached, so it goes into a throwaway parent
                // and skips the field check.
                if (File("src/main/res/layout/$name.xml").readText().contains("<merge")) {
                    act.layoutInflater.inflate(id, RelativeLayout(act), true)
                    continue
                }
                // A null binding skips the field check entirely.
                val binding: ViewDataBinding = DataBindingUtil.inflate(act.layoutInflater, id, FrameLayout(act), false)
                    ?: continue
                for (f in binding.javaClass.superclass.declaredFields) {
                    if (Modifier.isPublic(f.modifiers) && View::class.java.isAssignableFrom(f.type) && f.get(binding) == null) {
                        fails.append("$name: ${f.name} not found\n")
                    }
                }
            } catch (t: Throwable) {
                fails.append("$name: $t\n")
            }
        }
        // Comparing against the empty string makes a failure print every collected line at once.
        assertEquals("", fails.toString())
    }
}
