/*
 * Shows selectable teams in groups and confirms the user's choice, with the view model driving
 * every state change through LiveData. onCreateView finds the views, builds the adapter,
 * subscribes to the view model and then asks it to load teams. Taps in the adapter come back
 * through onTeamSelected, and each selection rebuilds the confirm button. Confirming either goes
 * straight to the view model or, without a logged-in user, first opens a login bottom sheet. A
 * confirmed team reaches the callback given to newInstance, while a separate event opens the home
 * activity with a refresh flag.
 */
package com.selvoro.myteam.teamsgrid

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.selvoro.core.BaseFragment
import com.selvoro.core.R as CoreR
import com.selvoro.core.compose.ui.components.modal.ModalBottomSheetLogin
import com.selvoro.core.domain.entity.mosaicteams.Team
import com.selvoro.core.extensions.bind
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.visible
import com.selvoro.core.globoid.callback.GloboIdUserCallback
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.globoid.model.GloboIdUser
import com.selvoro.core.googletagmanager.lifecycletracking.ScreenTimeTracker
import com.selvoro.core.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.googletagmanager.tag.PathEditoriaTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.core.utils.createShimmerLayout
import com.selvoro.core.viewcomponents.ErrorView
import com.selvoro.myteam.R
import com.selvoro.myteam.model.TeamSelected

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent

class TeamsGridFragment : BaseFragment(), TeamsGridUiEvent, KoinComponent {

    /**
     * Reads the arguments on every access, so a fragment without arguments, or without this key,
     * gets false.
     */
    private val confirmSelection: Boolean get() = arguments?.getBoolean(CONFIRM_SELECTION) ?: false
    private val openFromBottomNavigation: Boolean get() = arguments?.getBoolean(OPEN_FROM_BOTTOM_NAVIGATION) ?: false
    private lateinit var tvConfirmTeam: TextView
    private lateinit var selectTeamTitle: TextView
    private lateinit var containerView: ConstraintLayout
    private lateinit var rvTeamGroups: RecyclerView
    private lateinit var teamGroupAdapter: TeamsGridGroupsAdapter
    private lateinit var imgBtnClose: ImageButton
    /**
     * Stays a no-op unless newInstance sets it, in which case teamConfirmedLv emissions do nothing
     * visible.
     */
    private var onTeamConfirmedCallback: (Team) -> Unit = { }
    private lateinit var errorView: ErrorView
    private lateinit var scrollView: NestedScrollView
    private val teamsPlaceHolderCtn: LinearLayout by bind(R.id.teams_grid_placeholder_shields_ctn)
    /**
     * Every placeholder created is kept here so onStop can stop its animation.
     */
    private var shimmerLayouts: MutableList<ShimmerFrameLayout> = mutableListOf()
    private val viewModel: TeamsGridViewModel by viewModel()
    private val modalLogin: ComposeView by bind(R.id.modal_login_composable)
    /**
     * An empty Bundle stands in for missing arguments, so getInt falls back to its default.
     */
    private val extraBundle: Bundle get() = arguments ?: Bundle()
    /**
     * Stays 0 until onViewCreated reads OPEN_LOCATION; it is passed to each tracking and confirm
     * call.
     */
    private var openFromLocation: Int = 0

    /**
     * The trackers are registered at construction, before any view exists.
     */
    init {
        val screenName = ScreenNameTag.Teams()
        val screenTimeTracker = ScreenTimeTracker(screenName)
        val screenViewTracker = ScreenViewTracker(screenName, PathEditoriaTag.Empty())
        setupTimeTracking(screenTimeTracker)
        setupViewTracking(screenViewTracker)
    }

    /**
     * Runs on every selection emission, so the label, the colour and the click listener all
     * replace those of the previous selection.
     */
    private fun bindTeamButton(teamSelected: TeamSelected) {
        val context = tvConfirmTeam.context
        tvConfirmTeam.text = getString(R.string.button_confirm_team, teamSelected.team.popularName)

        // The cast requires the drawable resource to inflate to a GradientDrawable, or a
        // ClassCastException is thrown.
        val gradientDrawable = ContextCompat.getDrawable(context, R.drawable.button_confirm_team) as GradientDrawable
        // The container background must be a ColorDrawable for this cast to succeed.
        val backgroundColor = (containerView.background as ColorDrawable).color
        // The mask keeps only the bits set in F2 for each channel and drops alpha, so opaque white
        // 0xFFFFFFFF gives "#F2F2F2" and opaque red 0xFFFF0000 gives "#F20000".
        val backgroundColorHex = String.format("#%06X", (0xF2F2F2 and backgroundColor))
        // The returned string goes to Color.parseColor, which throws IllegalArgumentException on a
        // format it does not recognise.
        val buttonBackgroundColor = viewModel.chooseButtonColor(
            teamSelected.team.colors?.primary,
            teamSelected.team.colors?.secondary,
            backgroundColorHex
        )
        gradientDrawable.setColor(Color.parseColor(buttonBackgroundColor))
        tvConfirmTeam.background = gradientDrawable

        tvConfirmTeam.setOnClickListener {
            // Login is checked at click time, not when the button is bound.
            if (GloboIdManager.isUserLogged(context)) {
                viewModel.onTeamConfirmed(teamSelected.groupName, teamSelected.team, openFromLocation)
            } else {
                // The button reappears only when visibleTeamButtonLv emits.
                hideButton()
                modalLogin.run {
                    // The composition is disposed when the ComposeView detaches from its window.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnDetachedFromWindow
                    )
                    setContent {
                        // The first lambda handles login or account creation and the second
                        // handles "not now"; both paths can end in onTeamConfirmed.
                        ModalBottomSheetLogin(
                            {
                                viewModel.onLoginOrCreateAccountClickTracking(openFromLocation)
                                GloboIdManager.login(tvConfirmTeam.context, object : GloboIdUserCallback {
                                    // A failed login only shows a toast, and the team is not
                                    // confirmed.
                                    override fun onError(e: Throwable) {
                                        val message = getString(CoreR.string.globoid_login_error_message)
                                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                                    }

                                    // Confirmation runs even when user is null, before the view
                                    // model is told about the login.
                                    override fun onSuccess(user: GloboIdUser?) {
                                        viewModel.onTeamConfirmed(teamSelected.groupName, teamSelected.team, openFromLocation)
                                        viewModel.onLogin()
                                    }

                                    // Cancelling leaves the sheet's outcome unresolved and the
                                    // button still hidden.
                                    override fun onCancel() {
                                        /* no-op */
                                    }
                                })
                            },
                            {
                                viewModel.onRefuseLoginNotNowTracking(openFromLocation)
                                viewModel.onTeamConfirmed(teamSelected.groupName, teamSelected.team, openFromLocation)
                            }
                        )
                    }
                }
            }
        }
    }

    private fun createShimmerTeamsViews(inflater: LayoutInflater) {
        val nShimmers = 6
        // `1 until 6` covers i = 1..5, so each call adds five row placeholders, and each one
        // starts animating at once.
        for (i in 1 until nShimmers) {
            val shimmerLayout: ShimmerFrameLayout = createShimmerLayout(
                inflater,
                R.layout.teams_grid_line_shimmer,
                teamsPlaceHolderCtn
            )
            shimmerLayouts.add(shimmerLayout)
            teamsPlaceHolderCtn.addView(shimmerLayout)
            shimmerLayout.startShimmer()
        }
    }

    /**
     * Adds a single header placeholder, tracked and started the same way as the rows.
     */
    private fun createShimmerTitleView(inflater: LayoutInflater) {
        val shimmerLayout: ShimmerFrameLayout = createShimmerLayout(
            inflater,
            R.layout.teams_grid_header_shimmer,
            teamsPlaceHolderCtn
        )
        shimmerLayouts.add(shimmerLayout)
        teamsPlaceHolderCtn.addView(shimmerLayout)
        shimmerLayout.startShimmer()
    }

    private fun hideButton() {
        tvConfirmTeam.gone()
    }

    /**
     * Hides the container rather than removing it, so the placeholders stay in it and in
     * shimmerLayouts.
     */
    private fun hideShimmersViews() {
        teamsPlaceHolderCtn.gone()
        rvTeamGroups.visible()
    }

    private fun initViews(view: View) {
        rvTeamGroups = view.findViewById(R.id.teams_grid_group_list)
        tvConfirmTeam = view.findViewById(R.id.teams_grid_text_confirm)
        containerView = view.findViewById(R.id.teams_grid_container)
        selectTeamTitle = view.findViewById(R.id.teams_grid_select_team_title_txt)
        imgBtnClose = view.findViewById(R.id.img_btn_close)
        errorView = view.findViewById(R.id.my_team_error_view)
        scrollView = view.findViewById(R.id.teams_grid_shields_container)

        // The title is shown only in confirm-selection mode.
        if (confirmSelection) {
            selectTeamTitle.visible()
        } else {
            selectTeamTitle.gone()
        }

        // A close button is offered only when the screen was not opened from bottom navigation.
        if (openFromBottomNavigation) {
            imgBtnClose.gone()
        } else {
            imgBtnClose.visible()
        }
        // Tracking runs before the host activity is finished; with no activity attached, only the
        // tracking happens.
        imgBtnClose.setOnClickListener {
            viewModel.trackCloseBtn(openFromLocation)
            activity?.finish()
        }
    }

    private fun observeTeamSelection() {
        // Each list emission replaces the adapter contents and swaps the placeholders for the real
        // list.
        viewModel.teamsLiveDataLv().observe(viewLifecycleOwner) {
            teamGroupAdapter.submitList(it)
            hideShimmersViews()
        }
        viewModel.teamSelectedLv().observe(viewLifecycleOwner) {
            // The adapter learns whether anything is selected before the button is rebound.
            teamGroupAdapter.hasListAnItemSelected(viewModel.hasItemSelected())
            bindTeamButton(it)
        }
        viewModel.visibleTeamButtonLv().observe(viewLifecycleOwner) { showButton() }
        viewModel.hiddenTeamButtonLv().observe(viewLifecycleOwner) { hideButton() }
        viewModel.teamConfirmedLv().observe(viewLifecycleOwner) {
            onTeamConfirmedCallback(it)
        }

        // The target activity is named by its class string and receives EXTRA_REFRESH_HOME = true.
        viewModel.teamConfirmedForMyTeamFeedFeedLv().observe(viewLifecycleOwner) {
            val params = Bundle().apply { putBoolean("EXTRA_REFRESH_HOME", true) }
            navigateTo("com.selvoro.home.HomeActivity", params)
        }
        viewModel.errorMessageLv().observe(viewLifecycleOwner) {
            showErrorMessage()
        }

        // Every emission appends another full set of placeholders.
        viewModel.initShimmerLv().observe(viewLifecycleOwner) {
            startShimmerViews()
        }
    }

    private fun setupRecycler() {

        // The adapter starts empty, with this fragment as the receiver of its selection events.
        teamGroupAdapter = TeamsGridGroupsAdapter(
            context,
            this,
            arrayListOf(),
            hasItemSelected = false,
            confirmSelection = confirmSelection
        )

        rvTeamGroups.run {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = teamGroupAdapter
        }
    }

    private fun showButton() {
        tvConfirmTeam.visible()
    }

    /**
     * Swaps the scroll content for the error view; its retry button restarts loading through the
     * same onInitTeams call as onCreateView.
     */
    private fun showErrorMessage() {
        scrollView.gone()
        scrollView.gone()
        with(errorView) {
            setImageId(CoreR.drawable.deflated_ball)
            setTitleText(CoreR.string.error_title)
            setBodyText(CoreR.string.error_body)
            setButtonBehavior(CoreR.string.error_try_again) { viewModel.onInitTeams() }
            visible()
        }
    }

    /**
     * Shows the scroll area and clears the error and the list, then appends header, five rows,
     * header, five rows, which is twelve placeholders per call.
     */
    private fun startShimmerViews() {
        scrollView.visible()
        errorView.gone()
        rvTeamGroups.gone()
        val inflater = LayoutInflater.from(context)
        createShimmerTitleView(inflater)
        createShimmerTeamsViews(inflater)
        createShimmerTitleView(inflater)
        createShimmerTeamsViews(inflater)
    }

    /**
     * The adapter must exist before the observers, because the list observer uses it, and
     * onInitTeams comes last so that its emissions find those observers registered.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setLayout(R.layout.fragment_teams_grid)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initViews(view)
        dismissLoading()
        setupRecycler()
        observeTeamSelection()
        viewModel.onInitTeams()
        return view
    }

    /**
     * Animations are stopped here, and no shown code restarts them when the fragment becomes
     * visible again.
     */
    override fun onStop() {
        super.onStop()
        shimmerLayouts.forEach {
            it.stopShimmer()
        }
    }

    /**
     * Adapter callback; it adds the fragment's confirm-selection flag and origin before handing
     * off to the view model.
     */
    override fun onTeamSelected(groupName: String, team: Team) {
        viewModel.onTeamSelected(groupName, team, confirmSelection, openFromLocation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has already called onInitTeams, so openFromLocation is
        // still 0 during that call.
        openFromLocation = extraBundle.getInt(OPEN_LOCATION, 0)
        viewModel.trackingTeamsGridOrigin(openFromLocation)
    }

    companion object {
        /**
         * Public so callers can put the origin, read as an Int, into the params Bundle.
         */
        const val OPEN_LOCATION = "OPEN_LOCATION"
        private const val CONFIRM_SELECTION = "CONFIRM_SELECTION"
        private const val OPEN_FROM_BOTTOM_NAVIGATION = "OPEN_FROM_BOTTOM_NAVIGATION"

        /**
         * The flags and params go into the fragment arguments, which a fragment the system
         * re-creates gets back. The callback can't go into a Bundle: a host whose fragments the
         * system re-creates hands it again through a FragmentFactory, as TeamsGridActivity does.
         */
        fun newInstance(
            onTeamConfirmedCallback: (Team) -> Unit,
            confirmSelection: Boolean = false,
            openFromBottomNavigation: Boolean = false,
            params: Bundle = Bundle()
        ): TeamsGridFragment {
            return TeamsGridFragment().run {
                this.onTeamConfirmedCallback = onTeamConfirmedCallback
                // The params are copied first and the flags added after, so flag values override
                // any same-named keys in params.
                arguments = Bundle(params).apply {
                    putBoolean(CONFIRM_SELECTION, confirmSelection)
                    putBoolean(OPEN_FROM_BOTTOM_NAVIGATION, openFromBottomNavigation)
                }
                this
            }
        }
    }

    enum class OpenLocation {
        ONBOARDING,
        BOTTOM_BAR,
        HIGHLIGHT_HEADER,
        MENU
    }
}
