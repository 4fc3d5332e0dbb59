/*
 * Shows a list of recipe categories plus meal-time search buttons, and sends every tap to
 * HomeActivity.showCategory with a string code. onCreateView inflates the layout and hides or
 * wires the four meal-time buttons depending on the first ArrayStore category. It then inflates
 * one row per category up to a language-dependent limit and tints every even-indexed row. The view
 * binding exists only between onCreateView and onDestroyView, so getBinding may only be called in
 * that window. The search handlers log a Firebase Analytics event before navigating.
 */
package com.seltaria.easyrecipes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.seltaria.easyrecipes.databinding.CategoryItemBinding
import com.seltaria.easyrecipes.databinding.FragmentCategoriesBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class CategoriesFragment : Fragment() {

    /**
     * Nullable so onDestroyView can drop it; the fragment instance can outlive its views.
     */
    private var binding: FragmentCategoriesBinding?=null
    /**
     * Throws NullPointerException if called before onCreateView assigns the binding or after
     * onDestroyView clears it.
     */
    private fun getBinding() = binding!!

    /**
     * Each openCategoryN passes its own index as the code, so 0 sends "0". The unused View
     * parameter lets the method be passed as a click listener by reference. The cast throws
     * ClassCastException if the fragment is hosted by any activity other than HomeActivity.
     */
    private fun openCategory0(view: View) {
        (activity as HomeActivity).showCategory("0")
    }

    private fun openCategory1(view: View) {
        (activity as HomeActivity).showCategory("1")
    }

    private fun openCategory2(view: View) {
        (activity as HomeActivity).showCategory("2")
    }

    private fun openCategory3(view: View) {
        (activity as HomeActivity).showCategory("3")
    }

    private fun openCategory4(view: View) {
        (activity as HomeActivity).showCategory("4")
    }

    private fun openCategory5(view: View) {
        (activity as HomeActivity).showCategory("5")
    }

    private fun openCategory6(view: View) {
        (activity as HomeActivity).showCategory("6")
    }

    private fun openCategory7(view: View) {
        (activity as HomeActivity).showCategory("7")
    }

    private fun openCategory8(view: View) {
        (activity as HomeActivity).showCategory("8")
    }

    private fun openCategory9(view: View) {
        (activity as HomeActivity).showCategory("9")
    }

    private fun openCategory10(view: View) {
        (activity as HomeActivity).showCategory("10")
    }

    private fun openCategory11(view: View) {
        (activity as HomeActivity).showCategory("11")
    }

    private fun openCategory12(view: View) {
        (activity as HomeActivity).showCategory("12")
    }

    private fun openCategory13(view: View) {
        (activity as HomeActivity).showCategory("13")
    }

    private fun openCategory14(view: View) {
        (activity as HomeActivity).showCategory("14")
    }

    /**
     * The general search passes an empty code, while the meal-time searches pass "100" to "103".
     */
    private fun searchGeneral(view: View) {
        // Logged before navigating, so the event is recorded even if showCategory replaces this
        // fragment.
        logSearchEvent("search_general", "search", "search_general")
        (activity as HomeActivity).showCategory("")
    }

    private fun searchBreakfast(view: View) {
        logSearchEvent("search_breakfast", "search", "search_breakfast")
        (activity as HomeActivity).showCategory("100")
    }

    private fun searchSupper(view: View) {
        logSearchEvent("search_supper", "search", "search_supper")
        (activity as HomeActivity).showCategory("101")
    }

    private fun searchLunch(view: View) {
        logSearchEvent("search_lunch", "search", "search_lunch")
        (activity as HomeActivity).showCategory("102")
    }

    private fun searchDinner(view: View) {
        logSearchEvent("search_dinner", "search", "search_dinner")
        (activity as HomeActivity).showCategory("103")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCategoriesBinding.inflate(inflater, container, false)
        val view = getBinding().root

        getBinding().searchGeneral.setOnClickListener(this::searchGeneral)

        // Needs categoryList to hold at least one entry. Only the length of mealTime's string form
        // is tested, so a value rendering as "" or "12" hides all four meal buttons and leaves
        // them without listeners, while "abc" shows and wires them.
        if (ArrayStore.categoryList[0].mealTime.toString().length < 3) {
            getBinding().searchBreakfast.visibility = View.GONE
            getBinding().searchLunch.visibility = View.GONE
            getBinding().searchDinner.visibility = View.GONE
            getBinding().searchSupper.visibility = View.GONE
        } else {
            getBinding().searchBreakfast.setOnClickListener(this::searchBreakfast)
            getBinding().searchLunch.setOnClickListener(this::searchLunch)
            getBinding().searchDinner.setOnClickListener(this::searchDinner)
            getBinding().searchSupper.setOnClickListener(this::searchSupper)
        }

        // These languages get the full list of categories, the others only the first ones
        val lastCategory = when (ArrayStore.language) {
            "uk", "ru", "kk", "az", "be", "ka", "ky", "hy" -> 14
            else -> 5
        }
        // The range is inclusive, so 14 builds 15 rows
        // (0..14) and 5 builds 6 rows (0..5). Raising it above 14 adds rows with no title or
        // listener, because the when below has no branch for them.
        for (i in 0..lastCategory) {
            // This local binding shadows the fragment field inside the loop. Rows go through it,
            // and the fragment layout goes through getBinding(). The row is inflated without a
            // parent and attached later by addView.
            val binding = CategoryItemBinding.inflate(layoutInflater)
            val catView = binding.root
            // Every index from 0 to 14 has a branch with a matching string resource and handler,
            // so the index, title and code stay aligned.
            when (i) {
                0 -> {
                    binding.title.text = getString(R.string.cat0)
                    binding.title.setOnClickListener(this::openCategory0)
                }
                1 -> {
                    binding.title.text = getString(R.string.cat1)
                    binding.title.setOnClickListener(this::openCategory1)
                }
                2 -> {
                    binding.title.text = getString(R.string.cat2)
                    binding.title.setOnClickListener(this::openCategory2)
                }
                3 -> {
                    binding.title.text = getString(R.string.cat3)
                    binding.title.setOnClickListener(this::openCategory3)
                }
                4 -> {
                    binding.title.text = getString(R.string.cat4)
                    binding.title.setOnClickListener(this::openCategory4)
                }
                5 -> {
                    binding.title.text = getString(R.string.cat5)
                    binding.title.setOnClickListener(this::openCategory5)
                }
                6 -> {
                    binding.title.text = getString(R.string.cat6)
                    binding.title.setOnClickListener(this::openCategory6)
                }
                7 -> {
                    binding.title.text = getString(R.string.cat7)
                    binding.title.setOnClickListener(this::openCategory7)
                }
                8 -> {
                    binding.title.text = getString(R.string.cat8)
                    binding.title.setOnClickListener(this::openCategory8)
                }
                9 -> {
                    binding.title.text = getString(R.string.cat9)
                    binding.title.setOnClickListener(this::openCategory9)
                }
                10 -> {
                    binding.title.text = getString(R.string.cat10)
                    binding.title.setOnClickListener(this::openCategory10)
                }
                11 -> {
                    binding.title.text = getString(R.string.cat11)
                    binding.title.setOnClickListener(this::openCategory11)
                }
                12 -> {
                    binding.title.text = getString(R.string.cat12)
                    binding.title.setOnClickListener(this::openCategory12)
                }
                13 -> {
                    binding.title.text = getString(R.string.cat13)
                    binding.title.setOnClickListener(this::openCategory13)
                }
                14 -> {
                    binding.title.text = getString(R.string.cat14)
                    binding.title.setOnClickListener(this::openCategory14)
                }
            }
            // Only even indices get the category_even colour, so rows 0, 2, 4 are tinted and odd
            // rows keep the layout default, which gives alternating stripes.
            if (i % 2 == 0) {
                catView.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.category_even
                    )
                )
            }
            // Rows are appended in loop order, so their order on screen follows the category
            // index.
            getBinding().categories.addView(
                catView
            )
        }
        return view
    }

    /**
     * Builds a bundle with the item id and content type and logs it under eventName. Inside apply,
     * this is the bundle, so logEvent receives the filled bundle.
     */
    private fun logSearchEvent(itemId: String, contentType: String, eventName: String) {
        val firebaseAnalytics = Firebase.analytics
        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
            firebaseAnalytics.logEvent(eventName, this)
        }
    }

    override fun onDestroyView() {
        // The superclass call comes first, and the binding is cleared afterwards so the destroyed
        // view hierarchy is not kept alive by the fragment.
        super.onDestroyView()
        binding = null
    }
}
