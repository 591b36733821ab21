/*
 * Gives typed access to the menu header layout: a ConstraintLayout root with three Group helpers,
 * a profile image, text labels, a config image and several plain views. bind looks up twelve
 * children one after another, each lookup nested inside the previous success, and constructs the
 * binding only when every one is present. The first missing child stops the chain, and the id
 * variable, set before each lookup, names that child in the thrown exception. Callers reach the
 * views through public final fields assigned once in the constructor.
 */
package com.selvoro.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.menu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MenuHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * ConstraintLayout Group helpers; setting a Group's visibility applies it to all views the
     * Group references in the layout.
     */
    @NonNull
    public final Group headerGroupComplete;
    @NonNull
    public final Group headerGroupLogged;
    @NonNull
    public final Group headerGroupLogin;
    /**
     * Bound as plain View, so only View methods such as visibility and click listeners are
     * available without a cast.
     */
    @NonNull
    public final View menuGroupBottomDivider;
    @NonNull
    public final View menuHeaderConfigBtn;
    @NonNull
    public final ImageView menuHeaderConfigImg;
    @NonNull
    public final View menuHeaderLoginBtn;
    @NonNull
    public final TextView menuHeaderLoginTxt;
    /**
     * CircleImageView from the hdodenhof library draws its image clipped to a circle; the cast in
     * bind requires the layout to declare that class or a subclass for this id.
     */
    @NonNull
    public final CircleImageView menuHeaderProfileImg;
    @NonNull
    public final TextView menuHeaderSignUpTxt;
    @NonNull
    public final TextView menuHeaderUserNameTxt;
    @NonNull
    public final View menuHeaderView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private MenuHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Group headerGroupComplete, @NonNull Group headerGroupLogged, @NonNull Group headerGroupLogin, @NonNull View menuGroupBottomDivider, @NonNull View menuHeaderConfigBtn, @NonNull ImageView menuHeaderConfigImg, @NonNull View menuHeaderLoginBtn, @NonNull TextView menuHeaderLoginTxt, @NonNull CircleImageView menuHeaderProfileImg, @NonNull TextView menuHeaderSignUpTxt, @NonNull TextView menuHeaderUserNameTxt, @NonNull View menuHeaderView) {
        this.rootView = rootView;
        this.headerGroupComplete = headerGroupComplete;
        this.headerGroupLogged = headerGroupLogged;
        this.headerGroupLogin = headerGroupLogin;
        this.menuGroupBottomDivider = menuGroupBottomDivider;
        this.menuHeaderConfigBtn = menuHeaderConfigBtn;
        this.menuHeaderConfigImg = menuHeaderConfigImg;
        this.menuHeaderLoginBtn = menuHeaderLoginBtn;
        this.menuHeaderLoginTxt = menuHeaderLoginTxt;
        this.menuHeaderProfileImg = menuHeaderProfileImg;
        this.menuHeaderSignUpTxt = menuHeaderSignUpTxt;
        this.menuHeaderUserNameTxt = menuHeaderUserNameTxt;
        this.menuHeaderView = menuHeaderView;
    }

    /**
     * Returns the root typed as ConstraintLayout, narrower than the View that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent: the root gets no container layout params and is left detached.
     */
    @NonNull
    public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates menu_header against parent for layout params without attaching, then adds it by
     * hand when asked; attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuHeaderBinding bind(@NonNull View rootView) {
        // Lookup order matters for error reporting: the first absent id in this sequence is the
        // one reported.
        int id = R.id.header_group_complete;
        Group headerGroupComplete = (Group) ViewBindings.findChildViewById(rootView, id);
        if (headerGroupComplete != null) {
            id = R.id.header_group_logged;
            Group headerGroupLogged = (Group) ViewBindings.findChildViewById(rootView, id);
            if (headerGroupLogged != null) {
                id = R.id.header_group_login;
                Group headerGroupLogin = (Group) ViewBindings.findChildViewById(rootView, id);
                if (headerGroupLogin != null) {
                    id = R.id.menu_group_bottom_divider;
                    View menuGroupBottomDivider = ViewBindings.findChildViewById(rootView, id);
                    if (menuGroupBottomDivider != null) {
                        id = R.id.menu_header_config_btn;
                        View menuHeaderConfigBtn = ViewBindings.findChildViewById(rootView, id);
                        if (menuHeaderConfigBtn != null) {
                            id = R.id.menu_header_config_img;
                            // Cast on the found view; a view with this id that is not an ImageView
                            // throws ClassCastException rather than the missing-view error.
                            ImageView menuHeaderConfigImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (menuHeaderConfigImg != null) {
                                id = R.id.menu_header_login_btn;
                                View menuHeaderLoginBtn = ViewBindings.findChildViewById(rootView, id);
                                if (menuHeaderLoginBtn != null) {
                                    id = R.id.menu_header_login_txt;
                                    TextView menuHeaderLoginTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (menuHeaderLoginTxt != null) {
                                        id = R.id.menu_header_profile_img;
                                        CircleImageView menuHeaderProfileImg = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (menuHeaderProfileImg != null) {
                                            id = R.id.menu_header_sign_up_txt;
                                            TextView menuHeaderSignUpTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (menuHeaderSignUpTxt != null) {
                                                id = R.id.menu_header_user_name_txt;
                                                TextView menuHeaderUserNameTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (menuHeaderUserNameTxt != null) {
                                                    id = R.id.menu_header_view;
                                                    View menuHeaderView = ViewBindings.findChildViewById(rootView, id);
                                                    if (menuHeaderView != null) {
                                                        // The root is cast to ConstraintLayout only after
                                                        // all twelve lookups succeed.
                                                        return new MenuHeaderBinding((ConstraintLayout) rootView, headerGroupComplete, headerGroupLogged, headerGroupLogin, menuGroupBottomDivider, menuHeaderConfigBtn, menuHeaderConfigImg, menuHeaderLoginBtn, menuHeaderLoginTxt, menuHeaderProfileImg, menuHeaderSignUpTxt, menuHeaderUserNameTxt, menuHeaderView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; for example, if menu_header_login_txt is absent, the
        // seven earlier lookups succeed, id still holds menu_header_login_txt, and the message
        // ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
