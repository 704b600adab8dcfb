/*
 * Shows one bird's habitats and distribution, using the BirdLibrary passed in through
 * newInstance's arguments. onViewCreated adds one icon row per habitat and fills a list of
 * continents grouped by CountryGrouper. The binding lives only between onCreateView and
 * onDestroyView.
 */
package birdcalls

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.library.ui.ContinentAdapter
import app.ui.CountryGrouper
import com.welnonia.finder.data.model.BirdLibrary
import com.welnonia.finder.databinding.FragmentDistributionBinding
import com.welnonia.sound.finder.R

/**
 * The second page of a bird: its habitats and where it lives, by continent, region and country.
 */
class BirdCallsFragment : Fragment() {
    /**
     * Cleared in onDestroyView because the fragment can outlive its view.
     */
    private var binding: FragmentDistributionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDistributionBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without the argument or a live binding, the page stays empty and no error is raised.
        val bird = arguments?.getParcelable<BirdLibrary>(LIBRARY_KEY) ?: return
        val binding = binding ?: return
        // Each habitat is a new TextView with a circle icon at its start; the padding of 20 is in
        // pixels.
        bird.habitats.forEach { habitat ->
            binding.llHabitat.addView(TextView(view.context).apply {
                text = habitat
                setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_circle, 0, 0, 0)
                compoundDrawablePadding = 20
            })
        }
        // A new adapter is created each time the view is created, and the grouped list is
        // submitted once.
        val adapter = ContinentAdapter()
        binding.rvContinent.layoutManager = LinearLayoutManager(view.context)
        binding.rvContinent.adapter = adapter
        adapter.submitList(CountryGrouper.groupDistributions(bird.distributions))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * The same key is used to write the bird in newInstance and to read it in onViewCreated,
         * so the two must stay equal.
         */
        private const val LIBRARY_KEY = "com.fxc.a160_birdidentifier.ui.library.detail.birdcalls.LIBRARY_KEY"

        /**
         * The fragment has no constructor arguments; the bird goes through the arguments bundle so
         * the system can restore it.
         */
        fun newInstance(bird: BirdLibrary) = BirdCallsFragment().apply { arguments = bundleOf(LIBRARY_KEY to bird) }
    }
}
