/*
 * Shows the onboarding as an HTML page in a web view, then leaves it and resumes app start once
 * closeOnboarding is called. The view model supplies the URL loaded in onViewCreated and records
 * the "show again" choice. The JavaScript interface is given this fragment and is exposed to the
 * page as "_onboarding". Action URLs from the page go to a wrapper that swallows them. The
 * metadata listener is registered only between onStart and onStop.
 */
package com.raltalor.purple.android.ui.onboarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.storytelling.GenericViewModelFactory
import com.raltalor.purple.android.ActivityComponent
import com.raltalor.purple.android.MainActivityViewModel
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.actionurls.createActionUrl
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.entitlement.LoginMode
import com.raltalor.purple.android.kiosk.KioskContext
import com.raltalor.purple.android.ui.ActionBarConfig
import com.raltalor.purple.android.ui.TrackedFragment
import com.raltalor.purple.android.ui.web.PurpleWebView
import com.raltalor.purple.android.ui.web.PurpleWebViewContext
import generated.OnboardingDirections
import com.raltalor.purple.android.R
import databinding.FragmentOnboardingBinding
import onboarding.OnboardingFragmentArgs
import onboarding.OnboardingJavascriptInterface
import onboarding.OnboardingListener
import onboarding.OnboardingManager
import tracking.Tracker
import metadata.MetadataProvider
import logging.LoggerBase
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * This fragment shows the onboarding of the app.
 **/
class HtmlOnboardingFragment : TrackedFragment(R.layout.fragment_onboarding), OnboardingListener,
    MetadataProvider.Listener {

    @Inject
    lateinit var purpleWebViewContext: PurpleWebViewContext

    @Inject
    lateinit var onboardingManager: OnboardingManager

    @Inject
    lateinit var entitlementManager: EntitlementManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var viewModelFactory: GenericViewModelFactory<HtmlOnboardingFragmentViewModel>

    @Inject
    lateinit var kioskContext: KioskContext

    @Inject
    lateinit var actionUrlManager: ActionUrlManager

    @Inject
    lateinit var metadataManager: MetadataProvider

    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    private var _binding: FragmentOnboardingBinding? = null

    private val navArgs: OnboardingFragmentArgs by navArgs()

    /**
     * Valid only from onViewCreated until onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so a single instance is created on first use in onViewCreated and receives this
     * fragment.
     */
    private val onboardingJavascriptInterface: OnboardingJavascriptInterface by lazy {
        OnboardingJavascriptInterface(this)
    }

    /**
     * Lazy, so viewModelFactory has been injected before the first access; the model is scoped to
     * this fragment.
     */
    private val viewModel: HtmlOnboardingFragmentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(HtmlOnboardingFragmentViewModel::class.java)
    }

    override val actionBarConfig: ActionBarConfig
        get() = ActionBarConfig(
            isShowActionBar = false,
            showActionBarLogo = false,
            centeredActionBarLogo = false,
            title = null,
            overlayActionBar = false,
            isLockAppMenu = true,
            showStatusBar = true
        )

    override fun onStart() {
        super.onStart()
        metadataManager.addListener(this)
    }

    override fun onStop() {
        // Removed before super.onStop() so the listener is never held while the fragment is
        // stopped; this pairs with addListener in onStart.
        metadataManager.removeListener(this)
        super.onStop()
    }

    override fun closeOnboarding(showAgain: Boolean) {
        TAG.debug { "closeOnboarding[showAgain=$showAgain]" }
        // Posting to the web view's queue runs the view model update and navigation on the main
        // thread, whichever thread calls this.
        binding.webView.post {
            viewModel.setShowAgain(showAgain)
            continueStart()
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentOnboardingBinding.bind(view)
        val webView: PurpleWebView = binding.webView

        // Cookies, including third-party ones, are enabled before the page is loaded below so the
        // onboarding page can set them.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)
        }
        webView.initialize(purpleWebViewContext)
        // Wraps the manager set up by initialize, so every action URL from the onboarding page is
        // swallowed and all other calls still go to the original manager.
        webView.actionUrlManager = NoopActionUrlManager(webView.actionUrlManager)
        webView.apply {
            addJavascriptInterface(onboardingJavascriptInterface, "_onboarding")

            settings.apply {
                setSupportMultipleWindows(true)
                setSupportZoom(true)
            }
            // The URL is read once by the view model and is then kept for the model's lifetime.
            loadUrl(viewModel.onboardingUrl)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The web view is destroyed before the binding is dropped, while it can still be reached.
        _binding?.webView?.destroy()
        _binding = null
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * For example, a manual opening reports onboarding_mode = "manual"; any other opening reports
     * "appstart".
     */
    override fun getTrackingParameters(): Map<String, String> =
        mapOf("onboarding_mode" to if (navArgs.isManual()) "manual" else "appstart")

    private fun continueStart() {
        // Pops the onboarding first; a manual opening ends here, while an app-start opening
        // continues to login or home.
        findNavController().popBackStack()
        if (!navArgs.isManual()) {
            // start the normal application flow if we came here from the appstart
            mainActivityViewModel.continueAppStart()
            if (entitlementManager.isLoginRequired()) {
                findNavController().navigate(OnboardingDirections.actionToLogin(LoginMode.APP_START_LOGIN))
            } else {
                // otherwise open home directly, in the activity's scope: this fragment is being popped
                requireActivity().lifecycleScope.launch {
                    // The home action URL goes to the injected actionUrlManager, not to the no-op
                    // wrapper on the web view. It is bracketed by the start and finish calls.
                    mainActivityViewModel.startHomeNavigation()
                    actionUrlManager.handleActionUrl(createActionUrl("purple://app/home/open"))
                    mainActivityViewModel.finishHomeNavigation()
                }
            }
        }
    }

    companion object : LoggerBase() {
        init {
            // Runs once, when the companion is first initialised, which happens before any web
            // view of this fragment is created.
            CookieManager.setAcceptFileSchemeCookies(true)
        }
    }
}
