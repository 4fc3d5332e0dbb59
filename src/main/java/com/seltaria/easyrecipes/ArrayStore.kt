package com.seltaria.easyrecipes

/** A recipe: mealTime is 0 where it has none, else 100 breakfast, 101 supper, 102 lunch, 103 dinner. */
class Recipe(val title: String, val category: Int, val mealTime: Int)

/** What the screens share, filled by HomeActivity at start. */
object ArrayStore {
    var language = ""
    var categoryList = listOf<Recipe>()
}
