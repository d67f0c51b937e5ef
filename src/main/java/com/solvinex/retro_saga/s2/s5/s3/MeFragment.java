/*
 * Builds the profile screen. bindViews wires the buttons on the inflated layout to one shared
 * click listener and keeps the views that show membership state, and onResume calls
 * refreshAuthState to show either the billing button or the member view. The click listener
 * chooses its action by the id of the clicked view: opening the plugin behind a watch-video
 * dialog, sharing the app, opening favourites, billing, an about dialog or the guide page.
 */
package com.solvinex.retro_saga.s2.s5.s3;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.solvinex.retro_saga.s2.s9.NS26FavoriteActivity;
import com.solvinex.retro_saga.common.CommonUtils;
import com.solvinex.retro_saga.common.DialogUtils;
import com.solvinex.retro_saga.common.GameLauncher2;

import res.AppLayouts;
import res.AppStrings;
import res.IdRes;

import app.ads.AdCallback;

public class MeFragment extends Fragment {

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    public View logoutView;
    public View loginButton;
    public AppCompatTextView authLabel;

    /**
     * One listener serves every button; a view whose id matches none of the branches is ignored.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == IdRes.plugin_button) {
                // The plugin opens from inside the dialog's AdCallback rather than directly on the
                // click.
                DialogUtils.showWatchVideoDialog(getActivity(), new AdCallback() {
                    @Override
                    public void onResult(boolean success) {
                        GameLauncher2.openEmulatorPlugin(getActivity(), "");
                    }
                }, true);
            } else if (id == IdRes.share_button) {
                CommonUtils.shareApp(getActivity());

            } else if (id == IdRes.favorite_button) {
                startActivity(new Intent(v.getContext(), NS26FavoriteActivity.class));

            } else if (id == IdRes.billing_button) {
                GameLauncher2.openBilling(v.getContext());

            } else if (id == IdRes.about_button) {
                // A null listener on the OK button still lets it close the dialog.
                new AlertDialog.Builder(v.getContext())
                        .setTitle(AppStrings.about_title)
                        .setMessage(AppStrings.about_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .create()
                        .show();

            } else if (id == IdRes.guide_button) {
                CommonUtils.openStoreLink(MeFragment.this.getActivity(), "https://guide.example/guide-play-game");
            }
        }
    };

    public final void bindViews(View root) {
        root.findViewById(IdRes.plugin_button).setOnClickListener(clickListener);
        root.findViewById(IdRes.share_button).setOnClickListener(clickListener);
        root.findViewById(IdRes.favorite_button).setOnClickListener(clickListener);
        root.findViewById(IdRes.about_button).setOnClickListener(clickListener);
        root.findViewById(IdRes.guide_button).setOnClickListener(clickListener);

        AppCompatTextView version = root.findViewById(IdRes.version_text);
        version.setText("5.8.5");

        // The billing button is kept in a field because refreshAuthState hides it once the flag is
        // set.
        loginButton = root.findViewById(IdRes.billing_button);
        loginButton.setOnClickListener(clickListener);

        logoutView = root.findViewById(IdRes.member_view);
        authLabel = root.findViewById(IdRes.member_label);
    }

    /**
     * Reads the fields set in bindViews, so it must run after onCreateView; onResume satisfies
     * this in the fragment lifecycle. With the flag true, the billing button is gone, the member
     * view shows and the label reads member_label_on; with it false, the reverse.
     */
    public final void refreshAuthState() {
        boolean isLoggedIn = GameLauncher2.getVersionFlag(getContext());
        loginButton.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        logoutView.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        authLabel.setText(isLoggedIn ? AppStrings.member_label_on : AppStrings.member_label_off);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(AppLayouts.fragment_me, container, false);
        bindViews(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on each resume means the state is read again on returning from the billing
        // screen or any other activity.
        refreshAuthState();

    }
}
