/*
 * Gives the shorts screens' view ids static names outside R, each field named exactly as its R.id
 * entry, so a field's name is also the id to search for in the layout files. The fields are not
 * final, so one assignment changes the id that every later lookup uses.
 */
package app.ui3;

import com.selvoro.ge.app.R;

/**
 * Views of the shorts rail and consumption screen, looked up by their view bindings.
 */
public abstract class ViewIds {
    /**
     * The fields stay in ASCII order of their names, uppercase before lowercase, so
     * flRailCheckSound precedes flag and playOrPauseButton precedes player_view.
     */
    public static int ad_advertiser = R.id.ad_advertiser;
    public static int ad_app_icon = R.id.ad_app_icon;
    public static int ad_body = R.id.ad_body;
    public static int ad_call_to_action = R.id.ad_call_to_action;
    public static int ad_custom_media = R.id.ad_custom_media;
    public static int ad_headline = R.id.ad_headline;
    public static int ad_media = R.id.ad_media;
    public static int ad_price = R.id.ad_price;
    public static int ad_stars = R.id.ad_stars;
    public static int ad_store = R.id.ad_store;
    public static int callToActionButton = R.id.callToActionButton;
    public static int closeImageButton = R.id.closeImageButton;
    public static int errorIcon = R.id.errorIcon;
    public static int errorLayout = R.id.errorLayout;
    public static int errorText = R.id.errorText;
    public static int errorTitle = R.id.errorTitle;
    /**
     * The four guideline ids follow two naming styles: first_guideline and second_guideline, and
     * leftGuideline and rightGuideline.
     */
    public static int first_guideline = R.id.first_guideline;
    public static int flRailCheckSound = R.id.flRailCheckSound;
    public static int flag = R.id.flag;
    public static int ibRailSoundOption = R.id.ibRailSoundOption;
    public static int ivRailItemPlay = R.id.ivRailItemPlay;
    public static int ivRailItemThumb = R.id.ivRailItemThumb;
    public static int leftGuideline = R.id.leftGuideline;
    public static int likeImageButton = R.id.likeImageButton;
    public static int loadingIndicator = R.id.loadingIndicator;
    public static int media_control = R.id.media_control;
    public static int muteImageButton = R.id.muteImageButton;
    public static int next_view = R.id.next_view;
    public static int pager = R.id.pager;
    public static int pause_view = R.id.pause_view;
    public static int playOrPauseButton = R.id.playOrPauseButton;
    public static int player_view = R.id.player_view;
    public static int previous_view = R.id.previous_view;
    public static int progressBar = R.id.progressBar;
    public static int recirculationCardImage = R.id.recirculationCardImage;
    public static int recirculationCardTitle = R.id.recirculationCardTitle;
    public static int refreshButton = R.id.refreshButton;
    public static int rightGuideline = R.id.rightGuideline;
    public static int rvRailItems = R.id.rvRailItems;
    public static int second_guideline = R.id.second_guideline;
    public static int shareImageButton = R.id.shareImageButton;
    public static int thumb_image_view = R.id.thumb_image_view;
    public static int tutorial = R.id.tutorial;
    public static int txtRailItemDuration = R.id.txtRailItemDuration;
    public static int txtRailItemTitle = R.id.txtRailItemTitle;
    public static int txtTitleRail = R.id.txtTitleRail;
    public static int txt_title_video_page = R.id.txt_title_video_page;
    public static int videoView = R.id.videoView;
    /**
     * viewGradientBottom and view_gradient_bottom are two separate resources, not one; a lookup
     * must use the id its layout declares, or it finds no view.
     */
    public static int viewGradientBottom = R.id.viewGradientBottom;
    public static int view_gradient_bottom = R.id.view_gradient_bottom;
    public static int view_gradient_top = R.id.view_gradient_top;
}
