/*
 * Looks up the categories screen's five search buttons and its categories container once, right
 * after fragment_categories is inflated, so callers reach them as typed fields.
 */
package com.seltaria.easyrecipes.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.seltaria.easyrecipes.R

/** View binding of fragment_categories, written by hand as the generator would make it. */
class FragmentCategoriesBinding(val root: View) {
    /**
     * Each lookup ends in !!, so a layout lacking any of these ids makes construction throw
     * NullPointerException.
     */
    val searchGeneral: Button = root.findViewById<Button>(R.id.search_general)!!
    val searchBreakfast: Button = root.findViewById<Button>(R.id.search_breakfast)!!
    val searchLunch: Button = root.findViewById<Button>(R.id.search_lunch)!!
    val searchDinner: Button = root.findViewById<Button>(R.id.search_dinner)!!
    val searchSupper: Button = root.findViewById<Button>(R.id.search_supper)!!
    val categories: LinearLayout = root.findViewById<LinearLayout>(R.id.categories)!!

    companion object {
        /**
         * parent and attachToParent go straight to LayoutInflater.inflate, and with attachToParent
         * true that returns parent, so root is then the parent rather than the inflated layout.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentCategoriesBinding(inflater.inflate(R.layout.fragment_categories, parent, attachToParent))
    }
}
