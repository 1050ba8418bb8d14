/*
 * Builds the settings screen. onCreateView inflates the layout, checks that each expected child
 * view is present, and packs the root plus twelve of those views into a SettingsBinding kept in
 * binding. onViewCreated reads that binding, so it relies on onCreateView having returned first,
 * which the fragment lifecycle provides. It fills the switches, language name and version text
 * from stored preferences and the package manager, and shows or hides the remove-ads row and
 * discount label by VIP state. It attaches the listeners last: switch changes go to
 * PreferenceToggleListener and row taps to SettingsClickListener, each told which item it serves
 * by a fixed index.
 */
package com.example.myapplication.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.billing.PurchaseManager as BillingManager
import com.example.myapplication.R
import app.details.SettingsBinding
import app.ui.LocaleHelper
import app.ui.MmkvStore
import views.ViewLookup
import java.util.Locale

/**
 * The only state here is binding; each view creation replaces it and reapplies the stored settings
 * in onViewCreated.
 */
class SettingsFragment : Fragment() {
    /**
     * Assigned only in onCreateView and read in onViewCreated. Reading it before onCreateView has
     * returned normally throws UninitializedPropertyAccessException, and after the view is
     * recreated it points at the newest layout's views.
     */
    lateinit var binding: SettingsBinding

    // Looks up every view of the layout in turn; the first missing one is reported by its id
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // container is passed so the layout's own layout parameters are resolved against it.
        // attachToRoot is false because the fragment system adds the returned view itself, and the
        // root must be the inflated layout for the cast further down.
        val rootView = inflater.inflate(R.layout.fragment_setting, container, false)
        // viewId is overwritten just before each lookup, so when a lookup returns null it still
        // holds that id and the message at the end can name it.
        var viewId = R.id.cl_consume_removeads
        // The cast to a nullable type lets a null result through, but a view with this id that is
        // not a ConstraintLayout throws ClassCastException here instead of the missing-view error.
        val id_cl_consume_removeads1 = ViewLookup.findChildViewById(viewId, rootView) as ConstraintLayout?
        if (id_cl_consume_removeads1 != null) {
            viewId = R.id.cl_language
            // Each further lookup sits inside the previous null check, so lookups stop at the
            // first missing view and later ids are never queried.
            val id_cl_language1 = ViewLookup.findChildViewById(viewId, rootView) as ConstraintLayout?
            if (id_cl_language1 != null) {
                viewId = R.id.cl_notsave
                // cl_notsave, like cl_others, cl_settings_close and cl_tone below, must be present
                // for the screen to load, although none of these four is handed to the binding.
                val id_cl_notsave = ViewLookup.findChildViewById(viewId, rootView) as CardView?
                if (id_cl_notsave != null) {
                    viewId = R.id.cl_others
                    val id_cl_others = ViewLookup.findChildViewById(viewId, rootView) as CardView?
                    if (id_cl_others != null) {
                        viewId = R.id.cl_privacy
                        val id_cl_privacy1 = ViewLookup.findChildViewById(viewId, rootView) as ConstraintLayout?
                        if (id_cl_privacy1 != null) {
                            viewId = R.id.cl_settings_close
                            val id_cl_settings_close = ViewLookup.findChildViewById(viewId, rootView) as CardView?
                            if (id_cl_settings_close != null) {
                                viewId = R.id.cl_terms
                                val id_cl_terms1 = ViewLookup.findChildViewById(viewId, rootView) as ConstraintLayout?
                                if (id_cl_terms1 != null) {
                                    viewId = R.id.cl_tone
                                    val id_cl_tone = ViewLookup.findChildViewById(viewId, rootView) as CardView?
                                    if (id_cl_tone != null) {
                                        viewId = R.id.cl_toolbar
                                        // cl_toolbar is checked here only for presence; removing
                                        // it from the layout still makes onCreateView throw.
                                        val id_cl_toolbar1 = ViewLookup.findChildViewById(viewId, rootView) as ConstraintLayout?
                                        if (id_cl_toolbar1 != null) {
                                            viewId = R.id.cl_version
                                            // cl_version is both checked and kept; onViewCreated
                                            // attaches the listener that sends taps on it to
                                            // SettingsClickListener with index 4.
                                            val id_cl_version1 = ViewLookup.findChildViewById(viewId, rootView) as ConstraintLayout?
                                            if (id_cl_version1 != null) {
                                                viewId = R.id.iv_consume_removeads
                                                // The eight ImageView lookups from here to
                                                // iv_version only confirm that the icons exist; a
                                                // layout that drops any of them makes onCreateView
                                                // throw.
                                                val id_iv_consume_removeads1 = ViewLookup.findChildViewById(viewId, rootView) as ImageView?
                                                if (id_iv_consume_removeads1 != null) {
                                                    viewId = R.id.iv_language
                                                    val id_iv_language1 = ViewLookup.findChildViewById(viewId, rootView) as ImageView?
                                                    if (id_iv_language1 != null) {
                                                        viewId = R.id.iv_notsave
                                                        val id_iv_notsave1 = ViewLookup.findChildViewById(viewId, rootView) as ImageView?
                                                        if (id_iv_notsave1 != null) {
                                                            viewId = R.id.iv_privacy
                                                            val id_iv_privacy1 = ViewLookup.findChildViewById(viewId, rootView) as ImageView?
                                                            if (id_iv_privacy1 != null) {
                                                                viewId = R.id.iv_settings_close
                                                                val id_iv_settings_close1 = ViewLookup.findChildViewById(viewId, rootView) as ImageView?
                                                                if (id_iv_settings_close1 != null) {
                                                                    viewId = R.id.iv_terms
                                                                    val id_iv_terms1 = ViewLookup.findChildViewById(viewId, rootView) as ImageView?
                                                                    if (id_iv_terms1 != null) {
                                                                        viewId = R.id.iv_tone
                                                                        val id_iv_tone1 = ViewLookup.findChildViewById(viewId, rootView) as ImageView?
                                                                        if (id_iv_tone1 != null) {
                                                                            viewId = R.id.iv_version
                                                                            val id_iv_version1 = ViewLookup.findChildViewById(viewId, rootView) as ImageView?
                                                                            if (id_iv_version1 != null) {
                                                                                viewId = R.id.rv_qrcode_type
                                                                                // rv_qrcode_type must be a ConstraintLayout in the
                                                                                // layout; any other view type fails at this cast
                                                                                // with ClassCastException.
                                                                                val rv_qrcode_type1 = ViewLookup.findChildViewById(viewId, rootView) as ConstraintLayout?
                                                                                if (rv_qrcode_type1 != null) {
                                                                                    viewId = R.id.sw_autosave
                                                                                    // The three Switch lookups feed the toggles that
                                                                                    // onViewCreated restores and listens to, so each
                                                                                    // must exist and be an android.widget.Switch.
                                                                                    val sw_autosave1 = ViewLookup.findChildViewById(viewId, rootView) as Switch?
                                                                                    if (sw_autosave1 != null) {
                                                                                        viewId = R.id.sw_settings_close
                                                                                        val sw_settings_close1 = ViewLookup.findChildViewById(viewId, rootView) as Switch?
                                                                                        if (sw_settings_close1 != null) {
                                                                                            viewId = R.id.sw_tone
                                                                                            // A switch of a class outside the Switch hierarchy
                                                                                            // in the layout, such as SwitchCompat, fails at this
                                                                                            // cast.
                                                                                            val sw_tone1 = ViewLookup.findChildViewById(viewId, rootView) as Switch?
                                                                                            if (sw_tone1 != null) {
                                                                                                viewId = R.id.tv_desc_autosave
                                                                                                // The three description texts are checked for
                                                                                                // presence only; their text comes from the layout,
                                                                                                // since nothing here sets it.
                                                                                                val tv_desc_autosave1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                if (tv_desc_autosave1 != null) {
                                                                                                    viewId = R.id.tv_desc_settings_close
                                                                                                    val tv_desc_settings_close1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                    if (tv_desc_settings_close1 != null) {
                                                                                                        viewId = R.id.tv_desc_tone
                                                                                                        val tv_desc_tone1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                        if (tv_desc_tone1 != null) {
                                                                                                            viewId = R.id.tv_discount
                                                                                                            // tv_discount is kept because onViewCreated shows or
                                                                                                            // hides it together with the remove-ads row.
                                                                                                            val tv_discount1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                            if (tv_discount1 != null) {
                                                                                                                viewId = R.id.tv_language_value
                                                                                                                // tv_language_value receives the display name of the
                                                                                                                // chosen language in onViewCreated.
                                                                                                                val tv_language_value1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                                if (tv_language_value1 != null) {
                                                                                                                    viewId = R.id.tv_remove_ad
                                                                                                                    val tv_remove_ad1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                                    if (tv_remove_ad1 != null) {
                                                                                                                        viewId = R.id.tv_title
                                                                                                                        // tv_title and the eight tv_title_ texts after it
                                                                                                                        // are presence checks only; none of them reaches the
                                                                                                                        // binding.
                                                                                                                        val tv_title1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                                        if (tv_title1 != null) {
                                                                                                                            viewId = R.id.tv_title_autosave
                                                                                                                            val tv_title_autosave1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                                            if (tv_title_autosave1 != null) {
                                                                                                                                viewId = R.id.tv_title_consume_removeads
                                                                                                                                val id_tv_title_consume_removeads1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                                                if (id_tv_title_consume_removeads1 != null) {
                                                                                                                                    viewId = R.id.tv_title_language
                                                                                                                                    val id_tv_title_language1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                                                    if (id_tv_title_language1 != null) {
                                                                                                                                        viewId = R.id.tv_title_privacy
                                                                                                                                        val tv_title_privacy1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                                                        if (tv_title_privacy1 != null) {
                                                                                                                                            viewId = R.id.tv_title_settings_close
                                                                                                                                            val tv_title_settings_close1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                                                            if (tv_title_settings_close1 != null) {
                                                                                                                                                viewId = R.id.tv_title_terms
                                                                                                                                                val tv_title_terms1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                                                                if (tv_title_terms1 != null) {
                                                                                                                                                    viewId = R.id.tv_title_tone
                                                                                                                                                    val tv_title_tone1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                                                                    if (tv_title_tone1 != null) {
                                                                                                                                                        viewId = R.id.tv_title_version
                                                                                                                                                        val tv_title_version1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                                                                        if (tv_title_version1 != null) {
                                                                                                                                                            viewId = R.id.tv_version_value
                                                                                                                                                            // This is the last lookup. Reaching the block below
                                                                                                                                                            // means all thirty-eight ids resolved to views of
                                                                                                                                                            // the expected types.
                                                                                                                                                            val tv_version_value1 = ViewLookup.findChildViewById(viewId, rootView) as TextView?
                                                                                                                                                            if (tv_version_value1 != null) {
                                                                                                                                                                // The root itself must be a ConstraintLayout; if the
                                                                                                                                                                // layout's top element changes type, this cast
                                                                                                                                                                // throws ClassCastException even though every child
                                                                                                                                                                // check has passed.
                                                                                                                                                                val rootConstraintLayout = rootView as ConstraintLayout
                                                                                                                                                                // Arguments are matched by position, so this order
                                                                                                                                                                // must follow SettingsBinding's constructor;
                                                                                                                                                                // cl_version comes last, after the text views,
                                                                                                                                                                // rather than beside the other row layouts.
                                                                                                                                                                this.binding = SettingsBinding(
                                                                                                                                                                    rootConstraintLayout,
                                                                                                                                                                    id_cl_consume_removeads1,
                                                                                                                                                                    id_cl_language1,
                                                                                                                                                                    id_cl_privacy1,
                                                                                                                                                                    id_cl_terms1,
                                                                                                                                                                    sw_autosave1,
                                                                                                                                                                    sw_settings_close1,
                                                                                                                                                                    sw_tone1,
                                                                                                                                                                    tv_discount1,
                                                                                                                                                                    tv_language_value1,
                                                                                                                                                                    tv_remove_ad1,
                                                                                                                                                                    tv_version_value1,
                                                                                                                                                                    id_cl_version1
                                                                                                                                                                )
                                                                                                                                                                // The root passed into the binding is also the view
                                                                                                                                                                // returned to the fragment system, so the bound
                                                                                                                                                                // views belong to the hierarchy the fragment
                                                                                                                                                                // displays.
                                                                                                                                                                return rootConstraintLayout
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
            }
        }
        // Reached only when some lookup returned null, with viewId holding that id. For example, a
        // missing cl_privacy yields a message ending in a full resource name of the form
        // package:id/cl_privacy. The exception leaves onCreateView, so the fragment gets no view.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(viewId))
    }

    /**
     * Runs after onCreateView has returned, so binding is set. Every value here is read fresh on
     * each view creation, so changes stored elsewhere appear when the screen is rebuilt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stored values restore the three switches before any listener is attached; true is the
        // fallback, so with no stored value all three start on.
        this.binding.swAutosave.isChecked = MmkvStore.getBoolean("p_autosave", true)
        this.binding.swSettingsClose.isChecked = MmkvStore.getBoolean("p_autoclose", true)
        this.binding.swTone.isChecked = MmkvStore.getBoolean("p_beep", true)
        val languages = LocaleHelper.supportedLanguages
        // A null store or a missing key both give the empty string, which selects the device
        // default locale below.
        val storedLanguageCode = MmkvStore.kv?.getString("my_lang", "") ?: ""
        val locale = if (TextUtils.isEmpty(storedLanguageCode)) {
            Locale.getDefault()
        } else {
            // The stored string is treated as a language code; for example, "fr" gives a locale
            // whose displayLanguage reads French when the default locale is English.
            Locale(storedLanguageCode)
        }
        // displayLanguage names the language in the current default locale, so the same stored
        // code can read differently after the device locale changes.
        val displayLanguage = locale.displayLanguage
        this.binding.tvLanguageValue.text = displayLanguage
        // "Unknown" stays only when the package lookup throws NameNotFoundException, which is
        // swallowed so the screen still opens.
        var versionName = "Unknown"
        try {
            // Flags 0 asks for the basic PackageInfo; only its versionName is used.
            versionName = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        } catch (packageNameNotFoundException: PackageManager.NameNotFoundException) {
            // ignore
        }
        this.binding.tvVersionValue.text = versionName

        // Both branches set visibility explicitly, so the row and the discount label always match
        // the VIP state read when this view is created.
        if (BillingManager.isVipEnabled()) {
            this.binding.clConsumeRemoveads.visibility = View.GONE
            this.binding.tvDiscount.visibility = View.GONE
        } else {
            this.binding.clConsumeRemoveads.visibility = View.VISIBLE
            this.binding.tvDiscount.visibility = View.VISIBLE
        }
        // Listeners are attached only after the isChecked values are restored, so restoring the
        // stored state does not fire them. The index tells PreferenceToggleListener which switch
        // it serves.
        this.binding.swAutosave.setOnCheckedChangeListener(PreferenceToggleListener(0))
        this.binding.swSettingsClose.setOnCheckedChangeListener(PreferenceToggleListener(1))
        this.binding.swTone.setOnCheckedChangeListener(PreferenceToggleListener(2))
        // Each index selects a branch in SettingsClickListener.onClick: 0 opens the language
        // screen, 1 the privacy page, 2 the terms page, and 3 the remove-ads screen or the
        // already-paid toast.
        this.binding.clLanguage.setOnClickListener(SettingsClickListener(this, 0))
        this.binding.clPrivacy.setOnClickListener(SettingsClickListener(this, 1))
        this.binding.clTerms.setOnClickListener(SettingsClickListener(this, 2))
        this.binding.clConsumeRemoveads.setOnClickListener(SettingsClickListener(this, 3))
        // Index 4 has no branch of its own and falls to the else case, so tapping the version row
        // consumes the stored purchase token when one exists.
        this.binding.clVersion.setOnClickListener(SettingsClickListener(this, 4))
    }
}
