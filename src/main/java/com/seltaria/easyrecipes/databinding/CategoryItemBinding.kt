package com.seltaria.easyrecipes.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.seltaria.easyrecipes.R

/** View binding of category_item, written by hand as the generator would make it. */
class CategoryItemBinding(val root: View) {
    val title: TextView = root.findViewById<TextView>(R.id.title)!!

    companion object {
        fun inflate(inflater: LayoutInflater) =
            CategoryItemBinding(inflater.inflate(R.layout.category_item, null))
    }
}
