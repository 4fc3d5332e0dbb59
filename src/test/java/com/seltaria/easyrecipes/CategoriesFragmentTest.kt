/*
 * Checks through Robolectric that HomeActivity's first screen shows its category rows and tints
 * even rows. It also checks that clicking a row or a search button opens the matching recipe list,
 * that each search logs an analytics event, and that the meal-time buttons are hidden when the
 * only recipe has meal time 0. Most tests share one lazily built activity, and click leads from a
 * view to the titles it shows.
 */
package com.seltaria.easyrecipes

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.ListFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CategoriesFragmentTest {
    /**
     * The activity is built, started and resumed on first use only, so the last test, which builds
     * its own, never creates this one.
     */
    private val activity by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup().get() }

    private fun rows() = activity.findViewById<LinearLayout>(R.id.categories)!!

    /** Clicks the view and returns the titles of the list that it opens. */
    private fun click(view: View): List<Any?> {
        view.performClick()
        // The replace transaction from showCategory is committed asynchronously, and idling the
        // main looper runs it before the content fragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Throws ClassCastException when the click did not open a list.
        val list = activity.supportFragmentManager.findFragmentById(android.R.id.content) as ListFragment
        return (0 until list.listAdapter!!.count).map { list.listAdapter!!.getItem(it) }
    }

    private fun title(row: Int) = rows().getChildAt(row).findViewById<TextView>(R.id.title)!!

    @Test
    fun showsTheFirstSixCategoriesWithEvenRowsTinted() {
        assertEquals(6, rows().childCount)
        assertEquals(activity.getString(R.string.cat5), title(5).text)
        val even = activity.getColor(R.color.category_even)
        // Row index 4 must carry the even-row color and index 3 must not.
        assertEquals(even, (rows().getChildAt(4).background as ColorDrawable).color)
        assertNotEquals(even, (rows().getChildAt(3).background as ColorDrawable).color)
    }

    @Test
    @Config(qualifiers = "ru")
    fun showsAllFifteenCategoriesInRussian() {
        assertEquals(15, rows().childCount)
        assertEquals(activity.getString(R.string.cat14), title(14).text)
    }

    @Test
    fun openingACategoryListsItsRecipes() {
        // performClick on the title view runs only a listener set on that view itself, not one set
        // on its row.
        assertEquals(listOf("Omelette", "Fried eggs"), click(title(2)))
    }

    @Test
    fun searchesLogTheirEventAndListTheirRecipes() {
        val searches = mapOf(
            R.id.search_general to listOf("Omelette", "Borscht", "Greek salad", "Fried eggs", "Meatballs", "Apple pie"),
            R.id.search_breakfast to listOf("Omelette"),
            R.id.search_supper to listOf("Greek salad"),
            R.id.search_lunch to listOf("Borscht"),
            R.id.search_dinner to listOf("Fried eggs", "Meatballs"),
        )
        for ((id, titles) in searches) {
            // Pops the list from the previous pass so the search buttons are on screen again; on
            // the first pass the back stack is empty and nothing changes.
            activity.supportFragmentManager.popBackStackImmediate()
            val name = activity.resources.getResourceEntryName(id)
            assertEquals(titles, click(activity.findViewById(id)!!))
            // Only the last event is checked, so each click must log its event last, named after
            // the button's resource entry name.
            val (event, params) = Firebase.analytics.events.last()
            assertEquals(name, event)
            assertEquals(name, params!!.getString("item_id"))
            assertEquals("search", params.getString("content_type"))
        }
    }

    @Test
    fun mealTimeButtonsAreHiddenWhenTheFirstRecipeHasNoMealTime() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create()
        // The list is replaced after create(), which fills ArrayStore, and before start(), so the
        // categories screen built as the activity starts sees only this recipe.
        ArrayStore.categoryList = listOf(Recipe("Apple pie", 5, 0))
        val home = controller.start().resume().get()
        for (id in listOf(R.id.search_breakfast, R.id.search_lunch, R.id.search_dinner, R.id.search_supper)) {
            assertEquals(View.GONE, home.findViewById<View>(id)!!.visibility)
        }
    }
}
