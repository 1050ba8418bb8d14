package com.example.myapplication.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintAttribute;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.ads.AppOpenAdHolder;
import ads.GuideStartTask;
import app.analytics.AnalyticsHolder;
import app.ui.AppUtils;

import com.example.myapplication.R;

import java.util.ArrayList;

/**
 * Handles the taps on the welcome screen. The position set at construction picks the action: 0
 * starts the intro transition, 1 opens the privacy policy, and any other value opens the terms.
 */
public final class WelcomeClickListener implements View.OnClickListener {
    public final int position;
    public final GuideStartActivity activity;

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0: {
                ((TextView) activity.getBinding().tvStart).setEnabled(false);
                // The task is not run here. It goes to the transition listener below.
                GuideStartTask runnable = new GuideStartTask(activity, 5);
                ConstraintSet cs = new ConstraintSet();
                cs.package__3((ConstraintLayout) activity.getBinding().root);

                cs.private__3(R.id.iv_logo, 6, ConstraintLayout.LayoutParams.PARENT_ID, 6);
                cs.private__3(R.id.iv_logo, 7, ConstraintLayout.LayoutParams.PARENT_ID, 7);
                cs.implements__3(R.id.iv_logo, 6, 0);
                cs.catch__3(R.id.iv_logo).package__3.goto__3 = 0.25f;

                cs.catch__3(R.id.tv_privacy).extends__3.default__3 = 4;
                cs.catch__3(R.id.tv_terms).extends__3.default__3 = 4;
                cs.catch__3(R.id.view_divider).extends__3.default__3 = 4;
                cs.catch__3(R.id.tv_start).extends__3.default__3 = 4;
                cs.catch__3(R.id.tv_welcome).extends__3.default__3 = 4;

                cs.private__3(R.id.tv_app_name, 6, ConstraintLayout.LayoutParams.PARENT_ID, 6);
                cs.private__3(R.id.tv_app_name, 7, ConstraintLayout.LayoutParams.PARENT_ID, 7);
                cs.private__3(R.id.tv_app_name, 3, R.id.iv_logo, 4);
                cs.implements__3(R.id.tv_app_name, 3, 30);

                cs.private__3(R.id.tv_slogon, 6, ConstraintLayout.LayoutParams.PARENT_ID, 6);
                cs.private__3(R.id.tv_slogon, 7, ConstraintLayout.LayoutParams.PARENT_ID, 7);
                cs.private__3(R.id.tv_slogon, 3, R.id.tv_app_name, 4);
                cs.implements__3(R.id.tv_slogon, 3, 16);

                // Give the slogan a custom "TextColor" attribute set to black
                int color = activity.getColor(R.color.black);
                // The attribute name must stay "TextColor" because ConstraintLayout applies a
                // custom attribute by calling the matching setter, setTextColor, on the view.
                ConstraintSet.Constraint constraint = cs.catch__3(R.id.tv_slogon);
                ConstraintAttribute.AttributeType type = ConstraintAttribute.AttributeType.COLOR_TYPE;
                ConstraintAttribute constraintAttribute;
                // An existing "TextColor" entry of another type is rejected with
                // IllegalArgumentException instead of being overwritten.
                if (constraint.this__3.containsKey("TextColor")) {
                    constraintAttribute = (ConstraintAttribute) constraint.this__3.get("TextColor");
                    if (constraintAttribute.extends__3 != type) {
                        throw new IllegalArgumentException("ConstraintAttribute is already a "
                                + constraintAttribute.extends__3.name());
                    }
                } else {
                    constraintAttribute = new ConstraintAttribute();
                    constraintAttribute.Hello = false;
                    constraintAttribute.default__3 = "TextColor";
                    constraintAttribute.extends__3 = type;
                    constraint.this__3.put("TextColor", constraintAttribute);
                }
                constraintAttribute.break__3 = color;

                cs.default__3((ConstraintLayout) activity.getBinding().root);

                Transition transition1 = new androidx.transition.this__2();
                ConstraintLayout sceneRoot = (ConstraintLayout) activity.getBinding().root;
                // End any transitions still running on the scene root
                TransitionManager.extends__3.remove(sceneRoot);
                // Running transitions are forced to their end before the new one starts, so it
                // starts from settled positions.
                ArrayList orDefault = (ArrayList) TransitionManager.default__3().getOrDefault(sceneRoot, null);

                if (orDefault != null && !orDefault.isEmpty()) {
                    // Works on a copy because ending a transition can change the live list. The
                    // loop runs from last to first.
                    ArrayList arrayList = new ArrayList(orDefault);

                    for (int i = arrayList.size() - 1; i >= 0; i--) {
                        ((Transition) arrayList.get(i)).forceToEnd(sceneRoot);
                    }
                }
                // The task goes with the transition instead of starting at once.
                GuideTransitionListener transitionListener = new GuideTransitionListener(runnable);
                transition1.addListener(transitionListener);

                // The transition takes 500 ms.
                transition1.setDuration(500L);
                // 执行动画
                TransitionManager.Hello((ConstraintLayout) activity.getBinding().root, transition1);
                break;
            }

            case 1: {
                // The tap is logged and an app-open ad is preloaded before the policy page is
                // opened.
                AnalyticsHolder.getLogger().logEvent("fire_start_page_click_Policy", null);
                AppOpenAdHolder.preload();
                AppUtils.openUrl(activity, "https://docs.example/privacy-policy");
                break;
            }

            // Every position other than 0 and 1 lands here.
            default: {
                AnalyticsHolder.getLogger().logEvent("fire_start_page_click_Agreement", null);
                AppOpenAdHolder.preload();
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
