/*
 * One class handles the welcome screen's buttons, choosing by position. Position 0 rearranges the
 * root ConstraintLayout into a centred logo, app name and slogan and hides the other controls. It
 * animates that change over 500 ms and gives an ActivityAction to a listener on the transition.
 * Other positions log an analytics event, start the app-open ad cooldown and open the privacy or
 * terms page.
 */
package com.example.myapplication.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.ads.AppOpenAdHolder;
import app.ads.ActivityAction;
import app.analytics.AnalyticsHolder;
import app.ui.AppUtils;

import com.example.myapplication.R;

public final class WelcomeClickListener implements View.OnClickListener {
    public final int position;
    public final GuideStartActivity activity;

    @Override
    public final void onClick(View view) {
        switch (position) {
            // The start button is disabled first, so further taps on it while the animation runs
            // do not start another one.
            case 0: {
                ((TextView) activity.getBinding().tvStart).setEnabled(false);
                // Not run here; it is passed to the OnTransitionEndListener attached below.
                ActivityAction runnable = new ActivityAction(activity, 5);
                ConstraintSet cs = new ConstraintSet();
                // Cloning copies the current constraints, so only the changes listed below differ
                // once the set is applied.
                cs.clone((ConstraintLayout) activity.getBinding().root);

                // The side numbers are ConstraintSet constants: 3 TOP, 4 BOTTOM, 6 START, 7 END.
                // Tying start and end to the parent centres the logo horizontally, and its start
                // margin is cleared.
                cs.connect(R.id.iv_logo, 6, ConstraintLayout.LayoutParams.PARENT_ID, 6);
                cs.connect(R.id.iv_logo, 7, ConstraintLayout.LayoutParams.PARENT_ID, 7);
                cs.setMargin(R.id.iv_logo, 6, 0);
                // With a bias of 0.25 the logo sits a quarter of the way along its vertical
                // constraint span.
                cs.setVerticalBias(R.id.iv_logo, 0.25f);

                // INVISIBLE rather than GONE keeps these views in the layout, so constraints that
                // point at them still resolve.
                cs.setVisibility(R.id.tv_privacy, View.INVISIBLE);
                cs.setVisibility(R.id.tv_terms, View.INVISIBLE);
                cs.setVisibility(R.id.view_divider, View.INVISIBLE);
                cs.setVisibility(R.id.tv_start, View.INVISIBLE);
                cs.setVisibility(R.id.tv_welcome, View.INVISIBLE);

                cs.connect(R.id.tv_app_name, 6, ConstraintLayout.LayoutParams.PARENT_ID, 6);
                cs.connect(R.id.tv_app_name, 7, ConstraintLayout.LayoutParams.PARENT_ID, 7);
                // The app name sits 30 px below the logo and the slogan 16 px below the name;
                // setMargin takes pixels.
                cs.connect(R.id.tv_app_name, 3, R.id.iv_logo, 4);
                cs.setMargin(R.id.tv_app_name, 3, 30);

                cs.connect(R.id.tv_slogon, 6, ConstraintLayout.LayoutParams.PARENT_ID, 6);
                cs.connect(R.id.tv_slogon, 7, ConstraintLayout.LayoutParams.PARENT_ID, 7);
                cs.connect(R.id.tv_slogon, 3, R.id.tv_app_name, 4);
                cs.setMargin(R.id.tv_slogon, 3, 16);

                // Give the slogan a custom "TextColor" attribute set to black
                int color = activity.getColor(R.color.black);
                cs.setColorValue(R.id.tv_slogon, "TextColor", color);

                cs.applyTo((ConstraintLayout) activity.getBinding().root);

                Transition transition1 = new AutoTransition();
                ConstraintLayout sceneRoot = (ConstraintLayout) activity.getBinding().root;
                // Ends any transition still running on the root before the new one begins.
                TransitionManager.endTransitions(sceneRoot);
                OnTransitionEndListener transitionListener = new OnTransitionEndListener(runnable);
                transition1.addListener(transitionListener);

                transition1.setDuration(500L);
                // 执行动画
                TransitionManager.beginDelayedTransition((ConstraintLayout) activity.getBinding().root, transition1);
                break;
            }

            case 1: {
                // The tap is logged and the app-open ad's cooldown starts before the policy page
                // is opened, so coming back from it shows no app-open ad.
                AnalyticsHolder.getFireBaseAnalytics().logEvent("fire_start_page_click_Policy", null);
                AppOpenAdHolder.markShownNow();
                AppUtils.openUrl(activity, "https://docs.example/privacy-policy");
                break;
            }

            // Any position other than 0 or 1 lands here, with the same logging and ad cooldown as
            // the policy link.
            default: {
                AnalyticsHolder.getFireBaseAnalytics().logEvent("fire_start_page_click_Agreement", null);
                AppOpenAdHolder.markShownNow();
                AppUtils.openUrl(activity, "https://docs.example/terms-conditions");
                break;
            }
        }
    }

    public WelcomeClickListener(GuideStartActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }
}
