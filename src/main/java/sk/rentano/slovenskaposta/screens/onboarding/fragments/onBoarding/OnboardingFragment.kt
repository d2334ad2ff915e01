/*
 * Shows onboarding in one of two layouts, chosen by the type held in the activity-shared view
 * model: a three-page swipe pager with a dot indicator and a per-page button, or a static list of
 * info rows with a start button. setupView attaches the list adapter, sets the language toggle,
 * and then picks the layout. In pager mode, each page change stores the page's item in
 * viewModel.item. onButtonClick reads that item to either advance the pager or hand over to the
 * next screen. The language toggle sends an account change request and, on success, saves and
 * applies the new locale before finishing onboarding.
 */
package sk.rentano.slovenskaposta.screens.onboarding.fragments.onBoarding

import adapters.OnboardingItemsAdapter
import adapters.OnboardingPagerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import app.ui.binding.OnboardingPagerBinding
import app.requests.AccountTasks
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.Language
import sk.rentano.slovenskaposta.data.payloads.ChangeAccountPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ChangeAccountResultBody
import sk.rentano.slovenskaposta.helpers.applyLocaleTo
import sk.rentano.slovenskaposta.helpers.disableOverScroll
import sk.rentano.slovenskaposta.helpers.getApplicationLanguage
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.helpers.saveLanguage
import sk.rentano.slovenskaposta.screens.onboarding.models.OnboardingType
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonConfiguration
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonListener
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.onboarding.CircleIndicatorView
import sk.rentano.slovenskaposta.widgets.onboarding.OnboardingInfoView
import sk.rentano.slovenskaposta.widgets.onboarding.OnboardingItemView.OnboardingItem
import app.onboarding.OnboardingItemViewModel
import app.onboarding.OnboardingTypeViewModel
import onboarding.OnboardingPagerHandler
import onboarding.OnboardingRowHandler

/**
 * Listens to its own next button and is passed as the row and pager handler to both adapters.
 */
class OnboardingFragment : BaseFragment<OnboardingPagerBinding,
        OnboardingItemViewModel, OnBoardingView>(),
    ButtonListener,
    OnboardingPagerHandler,
    OnboardingRowHandler {

    /**
     * Attached to the pager only in the 2.2.0 layout, so in the 2.3.0 layout it stays empty.
     */
    private val pagerAdapter = OnboardingPagerAdapter(this)

    /**
     * Attached to pagesList on every setupView, but it only gets rows in the 2.3.0 layout.
     */
    private val itemsAdapter = OnboardingItemsAdapter(this)

    /**
     * Fragment-scoped, so viewModel.item, the current page, survives configuration changes and
     * restores the button state on recreation.
     */
    override val viewModel: OnboardingItemViewModel by viewModels { OnboardingItemViewModel.Factory(this) }

    /**
     * Activity-scoped, so it reads the onboarding type that the hosting activity or another
     * fragment set.
     */
    private val sharedViewModel: OnboardingTypeViewModel by activityViewModels { OnboardingTypeViewModel.Factory(this) }

    /**
     * Kept as a field while its result is observed, and replaced on each toggle tap.
     */
    private var changeLanguageRequest: NetworkBoundResource<NetworkResourceResult<ChangeAccountResultBody>, ChangeAccountPayload>? = null

    override fun setupView(binding: OnboardingPagerBinding, context: Context) {
        binding.pagesList.adapter = itemsAdapter

        val language = Language.fromCode(
            getApplicationLanguage(context)
        )

        // The language toggle offers the language that is not currently in use
        bindLanguage(
            Language.opposite(language)
        )

        // With no type set, neither layout is configured.
        sharedViewModel.type?.let {
            showOnboardingType(it, language)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): OnboardingPagerBinding =
        OnboardingPagerBinding.inflate(inflater)

    private fun showOnboardingType(type: OnboardingType, language: Language) {
        when (type) {
            OnboardingType.ONBOARDING_2_2_0 -> showOnboarding220(language)
            OnboardingType.ONBOARDING_2_3_0 -> showOnboarding230()
        }
    }

    /**
     * The button is set from the stored item before the pager is built, so a recreated screen
     * shows the button for the page last reached.
     */
    private fun showOnboarding220(language: Language) {
        showItemButton(viewModel.item)
        setupPager(language)
        hideLoading()
    }

    /**
     * Hides the pager, and showStartButton also hides the indicator, because this layout has no
     * pages.
     */
    private fun showOnboarding230() {
        showStartButton()
        hidePager()
        showInfoItems()
    }

    /**
     * The click captures the offered language, so a tap switches to the language shown on the
     * toggle.
     */
    private fun bindLanguage(language: Language) {
        binding?.skipButton?.setText(language.languageNameTranslationId)
        binding?.skipButton?.setOnClickListener {
            changeLanguage(language)
        }
    }

    private fun setupPager(language: Language) {
        binding?.pager?.visibility = View.VISIBLE
        // Each page receives the current language, not the one offered by the toggle.
        pagerAdapter.setItems(
            mutableListOf<OnboardingPagerAdapter.PagerItem>(
                OnboardingPagerAdapter.PagerItem.Page(OnboardingItem.SENT_SHIPMENTS, language),
                OnboardingPagerAdapter.PagerItem.Page(OnboardingItem.INCOMING_SHIPMENTS, language),
                OnboardingPagerAdapter.PagerItem.Page(OnboardingItem.POSTS_OVERVIEW, language)
            )
        )
        binding?.pager?.adapter = pagerAdapter
        binding?.pager?.disableOverScroll()
        // Every page selection rewrites viewModel.item and reconfigures the indicator and button
        // through onPageItemSelected.
        binding?.pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pager positions map to items through findByOrder, so the page order in setupPager
                // must match each item's order value.
                onPageItemSelected(OnboardingItem.findByOrder(position))
            }
        })
    }

    private fun hidePager() {
        binding?.pager?.visibility = View.GONE
    }

    private fun hideLoading() {
        binding?.pagesList?.visibility = View.GONE
    }

    private fun changeLanguage(language: Language) {
        changeLanguageRequest = AccountTasks.createChangeAccountTask()
        // The observer is registered before load() is called. observeOnce handles only the first
        // result of this request.
        changeLanguageRequest?.result?.observeOnce(viewLifecycleOwner) { result ->
            if (result.isSuccess && result.data?.error == null) {
                // If the fragment is detached when a successful result arrives, the locale is
                // neither saved nor applied, and onboarding does not finish.
                context?.let { ctx ->
                    saveLanguage(language.code)
                    applyLocaleTo(language.code, ctx)

                    handler.onOnboardingFinished()
                }
            } else if (context != null)
                // Errors are shown only while a context exists; otherwise they are dropped
                // silently.
                Toast.makeText(context, R.string.error_default, Toast.LENGTH_SHORT).show()
        }
        changeLanguageRequest?.load(ChangeAccountPayload(language.code))
    }

    /**
     * The clicked type is ignored; the action depends only on viewModel.item, the page last
     * selected.
     */
    override fun onButtonClick(type: ButtonType) {
        when (viewModel.item) {
            // This advances one page: for example, an item with order 1 sets the pager to position
            // 2, and the page callback then updates the item and the button.
            OnboardingItem.SENT_SHIPMENTS,
            OnboardingItem.INCOMING_SHIPMENTS -> binding?.pager?.setCurrentItem(
                viewModel.item.order + 1
            )
            // On the last page, the button leaves onboarding instead of moving on.
            OnboardingItem.POSTS_OVERVIEW -> handler.openNextScreen()
        }
    }

    private fun onPageItemSelected(item: OnboardingItem) {
        viewModel.item = item
        showItemButton(item)
    }

    private fun showInfoItems() {
        binding?.pagesList?.visibility = View.VISIBLE
        val items = mutableListOf<OnboardingItemsAdapter.Row>()

        // Gives a title and then four info rows, each followed by a 32-size spacer.
        items.add(OnboardingItemsAdapter.Row.Title(R.string.onboarding_para_1_title))
        items.add(OnboardingItemsAdapter.Row.Space(SpaceSize.SPACE_32))
        items.add(OnboardingItemsAdapter.Row.Info(OnboardingInfoView.OnboardingInfo.ONBOARDING_230_1))
        items.add(OnboardingItemsAdapter.Row.Space(SpaceSize.SPACE_32))
        items.add(OnboardingItemsAdapter.Row.Info(OnboardingInfoView.OnboardingInfo.ONBOARDING_230_2))
        items.add(OnboardingItemsAdapter.Row.Space(SpaceSize.SPACE_32))
        items.add(OnboardingItemsAdapter.Row.Info(OnboardingInfoView.OnboardingInfo.ONBOARDING_230_3))
        items.add(OnboardingItemsAdapter.Row.Space(SpaceSize.SPACE_32))
        items.add(OnboardingItemsAdapter.Row.Info(OnboardingInfoView.OnboardingInfo.ONBOARDING_230_4))
        items.add(OnboardingItemsAdapter.Row.Space(SpaceSize.SPACE_32))

        itemsAdapter.setItems(items)
    }

    private fun showStartButton() {
        binding?.indicator?.visibility = View.GONE

        // Uses its own listener rather than this fragment, so a click never consults
        // viewModel.item and always opens the next screen.
        binding?.nextButton?.setConfiguration(
            ButtonConfiguration(ButtonType.START_USING, listener = object : ButtonListener {
                override fun onButtonClick(type: ButtonType) {
                    when (type) {
                        ButtonType.START_USING -> handler.openNextScreen()
                        else -> {}
                    }
                }
            })
        )
    }

    private fun showItemButton(item: OnboardingItem) {
        binding?.indicator?.visibility = View.VISIBLE
        // The indicator marks the item's order as its active dot.
        binding?.indicator?.setConfiguration(CircleIndicatorView.CircleIndicatorConfiguration(item.order))

        when (item) {
            OnboardingItem.SENT_SHIPMENTS,
            OnboardingItem.INCOMING_SHIPMENTS ->
                binding?.nextButton?.setConfiguration(
                    ButtonConfiguration(
                        ButtonType.CONTINUE_SP_BLUE,
                        listener = this
                    )
                )
            // The last page keeps this fragment as the listener, so the click reaches the
            // POSTS_OVERVIEW branch of onButtonClick.
            OnboardingItem.POSTS_OVERVIEW ->
                binding?.nextButton?.setConfiguration(
                    ButtonConfiguration(
                        ButtonType.START_USING,
                        listener = this
                    )
                )
        }
    }
}
