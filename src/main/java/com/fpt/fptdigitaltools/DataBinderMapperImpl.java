/*
 * Turns a layout id and its inflated root view into the matching binding object for the data
 * binding library, and turns a root tag back into a layout id. The static block fills LAYOUT_IDS
 * once, when the class loads, and getLayoutId reads it. getDataBinder tests the id against each of
 * the twelve layouts in turn, has checkTag confirm the root's tag, and then builds that layout's
 * BindingImpl. The map, the if chain and checkTag all use the same tag form, "layout/<name>_0", so
 * adding or renaming a layout means changing all three together.
 */
package com.fpt.fptdigitaltools;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fpt.fptdigitaltools.databinding.ContentCheckerBindingImpl;
import com.fpt.fptdigitaltools.databinding.ContentConversionBindingImpl;
import com.fpt.fptdigitaltools.databinding.ContentDashboardBindingImpl;
import com.fpt.fptdigitaltools.databinding.ContentDongleDetailBindingImpl;
import com.fpt.fptdigitaltools.databinding.ContentLoginBindingImpl;
import com.fpt.fptdigitaltools.databinding.ContentNewScanBindingImpl;
import com.fpt.fptdigitaltools.databinding.FragmentAskAuthenticationPinBindingImpl;
import com.fpt.fptdigitaltools.databinding.FragmentAskTmdDisassociationBindingImpl;
import com.fpt.fptdigitaltools.databinding.FragmentTmdDisassociationCompletedBindingImpl;
import com.fpt.fptdigitaltools.databinding.FragmentTmdDisassociationInProgressBindingImpl;
import com.fpt.fptdigitaltools.databinding.FragmentTransitionCompletedBindingImpl;
import com.fpt.fptdigitaltools.databinding.FragmentTransitionFailedBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the app's binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by the root tag, so "layout/content_login_0" maps to R.layout.content_login. A layout
     * that is added to getDataBinder but not here makes getLayoutId answer 0 for its tag.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    static {
        LAYOUT_IDS.put("layout/content_checker_0", R.layout.content_checker);
        LAYOUT_IDS.put("layout/content_conversion_0", R.layout.content_conversion);
        LAYOUT_IDS.put("layout/content_dashboard_0", R.layout.content_dashboard);
        LAYOUT_IDS.put("layout/content_dongle_detail_0", R.layout.content_dongle_detail);
        LAYOUT_IDS.put("layout/content_login_0", R.layout.content_login);
        LAYOUT_IDS.put("layout/content_new_scan_0", R.layout.content_new_scan);
        LAYOUT_IDS.put("layout/fragment_ask_authentication_pin_0", R.layout.fragment_ask_authentication_pin);
        LAYOUT_IDS.put("layout/fragment_ask_tmd_disassociation_0", R.layout.fragment_ask_tmd_disassociation);
        LAYOUT_IDS.put("layout/fragment_tmd_disassociation_completed_0", R.layout.fragment_tmd_disassociation_completed);
        LAYOUT_IDS.put("layout/fragment_tmd_disassociation_in_progress_0", R.layout.fragment_tmd_disassociation_in_progress);
        LAYOUT_IDS.put("layout/fragment_transition_completed_0", R.layout.fragment_transition_completed);
        LAYOUT_IDS.put("layout/fragment_transition_failed_0", R.layout.fragment_transition_failed);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each branch checks the tag before constructing anything, so a root from a different
        // layout fails with an exception and never gets a binding object.
        if (layoutId == R.layout.content_checker) {
            checkTag(view, "content_checker");
            return new ContentCheckerBindingImpl(component, view);
        }
        if (layoutId == R.layout.content_conversion) {
            checkTag(view, "content_conversion");
            return new ContentConversionBindingImpl(component, view);
        }
        if (layoutId == R.layout.content_dashboard) {
            checkTag(view, "content_dashboard");
            return new ContentDashboardBindingImpl(component, view);
        }
        if (layoutId == R.layout.content_dongle_detail) {
            checkTag(view, "content_dongle_detail");
            return new ContentDongleDetailBindingImpl(component, view);
        }
        if (layoutId == R.layout.content_login) {
            checkTag(view, "content_login");
            return new ContentLoginBindingImpl(component, view);
        }
        if (layoutId == R.layout.content_new_scan) {
            checkTag(view, "content_new_scan");
            return new ContentNewScanBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_ask_authentication_pin) {
            checkTag(view, "fragment_ask_authentication_pin");
            return new FragmentAskAuthenticationPinBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_ask_tmd_disassociation) {
            checkTag(view, "fragment_ask_tmd_disassociation");
            return new FragmentAskTmdDisassociationBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_tmd_disassociation_completed) {
            checkTag(view, "fragment_tmd_disassociation_completed");
            return new FragmentTmdDisassociationCompletedBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_tmd_disassociation_in_progress) {
            checkTag(view, "fragment_tmd_disassociation_in_progress");
            return new FragmentTmdDisassociationInProgressBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_transition_completed) {
            checkTag(view, "fragment_transition_completed");
            return new FragmentTransitionCompletedBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_transition_failed) {
            checkTag(view, "fragment_transition_failed");
            return new FragmentTransitionFailedBindingImpl(component, view);
        }
        // Layout ids outside these twelve fall through to null, so the caller gets no binding from
        // this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag short-circuits before the lookup, and a tag that is not in the map also
        // yields null here.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        // 0 is the answer for "no such layout". Returning the Integer directly would unbox a null
        // and throw NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The root must carry the tag its layout was compiled with.
     */
    private static void checkTag(View view, String layoutName) {
        // The tag may be null or not a String; equals handles both cases without throwing.
        Object tag = view.getTag();
        // The literal is the receiver of equals, so a view with no tag simply fails the test. For
        // example, layoutName content_login accepts only "layout/content_login_0", and a missing
        // tag produces the message "Received: null".
        if (!("layout/" + layoutName + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
    }
}
