/*
 * Loads the device language and the recipe string array into ArrayStore, shows CategoriesFragment
 * on a fresh start, and on showCategory swaps in a list of matching titles that Back removes
 * again.
 */
package com.seltaria.easyrecipes

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.ListFragment

class HomeActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ArrayStore.language = resources.configuration.locales[0].language
        ArrayStore.categoryList = resources.getStringArray(R.array.recipes).map {
            // Each entry needs at least three "|"-separated parts with the last two being
            // integers; fewer parts or a non-number throws and stops startup.
            val (title, category, mealTime) = it.split("|")
            Recipe(title, category.toInt(), mealTime.toInt())
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, CategoriesFragment()).commit()
        }
    }

    /** Shows the recipes of a category ("0".."14"), of a meal time ("100".."103"), or all of them (""). */
    fun showCategory(code: String) {
        val n = code.toIntOrNull()
        // A number under 100 is matched against category and any other number against mealTime:
        // "2" keeps category 2, "101" keeps meal time 101, and "" or any non-number keeps every
        // recipe.
        val titles = ArrayStore.categoryList
            .filter { n == null || n == if (n < 100) it.category else it.mealTime }
            .map { it.title }
        val list = ListFragment()
        list.listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, titles)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, list).addToBackStack(null).commit()
    }
}
