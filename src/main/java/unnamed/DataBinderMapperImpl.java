/*
 * Maps Android layout resource ids to the data-binding classes that wrap an inflated view of each
 * layout, following the data binding library's mapper contract. A resource id is first turned into
 * a dense internal number from 1 to 89, and that number picks one of two switch methods: 1 to 50
 * or 51 to 89. Each case checks the root view's tag string before it builds the binding. Reverse
 * lookups turn a tag string back into a resource id, and a small integer id into a bindable
 * property name. Four other mappers are returned as dependencies.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once when its class is initialised, so
 * all instances share the same lookups. getDataBinder(component, view, layoutId) is the entry
 * point for single-root layouts, while getLayoutId and convertBrIdToString serve reverse lookups.
 * Adding a layout means updating four places that must agree: a numbered constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that matches its number, and its tag
 * entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as "not one of these layouts". The numbers follow the sorted order of
     * the layout file names, and each number is used once, so inserting a layout in the middle
     * shifts every later number by one.
     */
    private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

    private static final int LAYOUT_ACTIVITYBANNER = 2;

    private static final int LAYOUT_ACTIVITYBASICNAVI = 3;

    private static final int LAYOUT_ACTIVITYCAPTURE = 4;

    private static final int LAYOUT_ACTIVITYLOGIN = 5;

    private static final int LAYOUT_ACTIVITYMAP = 6;

    private static final int LAYOUT_ACTIVITYNEWLOGIN = 7;

    private static final int LAYOUT_ACTIVITYPAY = 8;

    private static final int LAYOUT_ACTIVITYSCANPARK = 9;

    private static final int LAYOUT_ACTIVITYTOPADV = 10;

    private static final int LAYOUT_CONTENTMAINBOTTOM = 11;

    private static final int LAYOUT_CONTENTMAINCARINFO = 12;

    private static final int LAYOUT_CONTENTMAINIDENTITY = 13;

    private static final int LAYOUT_CONTENTMAINNEWCARINFO = 14;

    private static final int LAYOUT_CONTENTMAINNEWRUNCAR = 15;

    private static final int LAYOUT_CONTENTNODATA = 16;

    private static final int LAYOUT_CONTENTPAYBOTTOM = 17;

    private static final int LAYOUT_CONTENTPAYBOTTOMZC = 18;

    private static final int LAYOUT_CONTENTTRACEBOTTOM = 19;

    private static final int LAYOUT_CONTENTTRACEEVALUATEBOTTOM = 20;

    private static final int LAYOUT_CONTENTWALLETBACK = 21;

    private static final int LAYOUT_CONTENTZCNEWRUNCAR = 22;

    private static final int LAYOUT_FRAGMENTABOUTUS = 23;

    private static final int LAYOUT_FRAGMENTAPPEAL = 24;

    private static final int LAYOUT_FRAGMENTAPPEALDETAIL = 25;

    private static final int LAYOUT_FRAGMENTAPPEALLIST = 26;

    private static final int LAYOUT_FRAGMENTAPPLYPARK = 27;

    private static final int LAYOUT_FRAGMENTBALANCE = 28;

    private static final int LAYOUT_FRAGMENTBASEPAGER = 29;

    private static final int LAYOUT_FRAGMENTBILLINGRULES = 30;

    private static final int LAYOUT_FRAGMENTCANCEL = 31;

    private static final int LAYOUT_FRAGMENTCHANGEBATTERY = 32;

    private static final int LAYOUT_FRAGMENTCHANGEBINDCAR = 33;

    private static final int LAYOUT_FRAGMENTCHANGENAME = 34;

    private static final int LAYOUT_FRAGMENTCHANGEPHONE = 35;

    private static final int LAYOUT_FRAGMENTCOUPONLIST = 36;

    private static final int LAYOUT_FRAGMENTCUSTOMERSERVICE = 37;

    private static final int LAYOUT_FRAGMENTCYCLING = 38;

    private static final int LAYOUT_FRAGMENTDEPOSIT = 39;

    private static final int LAYOUT_FRAGMENTFAULT = 40;

    private static final int LAYOUT_FRAGMENTHELMETCARD = 41;

    private static final int LAYOUT_FRAGMENTIDENTITY = 42;

    private static final int LAYOUT_FRAGMENTILLEGALSTOP = 43;

    private static final int LAYOUT_FRAGMENTINFOLIST = 44;

    private static final int LAYOUT_FRAGMENTINPUT = 45;

    private static final int LAYOUT_FRAGMENTINTEGRALLIST = 46;

    private static final int LAYOUT_FRAGMENTINVITE = 47;

    private static final int LAYOUT_FRAGMENTMOVECAR = 48;

    private static final int LAYOUT_FRAGMENTMYWALLET = 49;

    /**
     * Fifty is the last number routed to internalGetViewDataBinding0, because (50 - 1) / 50 is 0.
     */
    private static final int LAYOUT_FRAGMENTPHOTOHELMET = 50;

    /**
     * Fifty-one is the first number routed to internalGetViewDataBinding1, because (51 - 1) / 50
     * is 1. Any renumbering that moves a layout across this boundary also means moving its case
     * into the other switch method.
     */
    private static final int LAYOUT_FRAGMENTPHOTORETURN = 51;

    private static final int LAYOUT_FRAGMENTPURCHASEDCYCLING = 52;

    private static final int LAYOUT_FRAGMENTREFUNDDEPOSIT = 53;

    private static final int LAYOUT_FRAGMENTRESERVATIONDETAIL = 54;

    private static final int LAYOUT_FRAGMENTRESERVATIONLIST = 55;

    private static final int LAYOUT_FRAGMENTRUNCAR = 56;

    private static final int LAYOUT_FRAGMENTSETLIST = 57;

    private static final int LAYOUT_FRAGMENTSTROKELIST = 58;

    private static final int LAYOUT_FRAGMENTTRACE = 59;

    private static final int LAYOUT_FRAGMENTTRACEZC = 60;

    private static final int LAYOUT_FRAGMENTUNLOCKZC = 61;

    /**
     * fragment_unlockt sorts after fragment_unlock_zc because the underscore has a lower character
     * code than 't', so it takes 62, right after 61.
     */
    private static final int LAYOUT_FRAGMENTUNLOCKT = 62;

    private static final int LAYOUT_FRAGMENTUSERINFO = 63;

    private static final int LAYOUT_FRAGMENTWALLET = 64;

    private static final int LAYOUT_FRAGMENTWALLETDETAIL = 65;

    private static final int LAYOUT_FRAGMENTWEBVIEW = 66;

    private static final int LAYOUT_ITEMAPPEAL = 67;

    private static final int LAYOUT_ITEMBACKDEPOSIT = 68;

    private static final int LAYOUT_ITEMBALANCE = 69;

    /**
     * item_balance2 follows item_balance because the shorter name sorts first. The two layouts are
     * built by different binding classes.
     */
    private static final int LAYOUT_ITEMBALANCE2 = 70;

    private static final int LAYOUT_ITEMCOUPON = 71;

    private static final int LAYOUT_ITEMCYCLING = 72;

    private static final int LAYOUT_ITEMDEPOSIT = 73;

    private static final int LAYOUT_ITEMEVALUATE = 74;

    private static final int LAYOUT_ITEMFAULT = 75;

    private static final int LAYOUT_ITEMILLEGALSTOP = 76;

    private static final int LAYOUT_ITEMINFO = 77;

    private static final int LAYOUT_ITEMINTEGRAL = 78;

    private static final int LAYOUT_ITEMMAPBOTTOMADV = 79;

    private static final int LAYOUT_ITEMMAPBTN = 80;

    private static final int LAYOUT_ITEMPURCHASEDCYCLING = 81;

    private static final int LAYOUT_ITEMQUESTION = 82;

    private static final int LAYOUT_ITEMRESERVATION = 83;

    private static final int LAYOUT_ITEMSCANPARK = 84;

    private static final int LAYOUT_ITEMSET = 85;

    private static final int LAYOUT_ITEMSTROKE = 86;

    private static final int LAYOUT_ITEMUNLOCKBTN = 87;

    private static final int LAYOUT_ITEMWALLET = 88;

    /**
     * The highest number, 89, equals the count of layouts and the initial capacity given to both
     * lookup tables. It is also the top of the range that internalGetViewDataBinding1 handles.
     */
    private static final int LAYOUT_LAYOUTTOOLBAR = 89;

    /**
     * Turns an R.layout resource id into the internal number above. The keys are resource ids
     * fixed at build time, so only whether an id is present and which number it maps to matter
     * here. An unknown id gives 0, never a negative value, and the > 0 checks in both
     * getDataBinder overloads rely on that. The 89 is an initial capacity that matches the number
     * of puts below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

    static {
        // Runs once during class initialisation, before any method can read the table, so
        // getDataBinder never sees a partly filled map. Each resource id must appear only once,
        // because a second put with the same key replaces the internal number stored earlier.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_banner, LAYOUT_ACTIVITYBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic_navi, LAYOUT_ACTIVITYBASICNAVI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture, LAYOUT_ACTIVITYCAPTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_park, LAYOUT_ACTIVITYSCANPARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_adv, LAYOUT_ACTIVITYTOPADV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main_bottom, LAYOUT_CONTENTMAINBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main_car_info, LAYOUT_CONTENTMAINCARINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main_identity, LAYOUT_CONTENTMAINIDENTITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main_new_car_info, LAYOUT_CONTENTMAINNEWCARINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main_new_run_car, LAYOUT_CONTENTMAINNEWRUNCAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_no_data, LAYOUT_CONTENTNODATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_pay_bottom, LAYOUT_CONTENTPAYBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_pay_bottom_zc, LAYOUT_CONTENTPAYBOTTOMZC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_trace_bottom, LAYOUT_CONTENTTRACEBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_trace_evaluate_bottom, LAYOUT_CONTENTTRACEEVALUATEBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_wallet_back, LAYOUT_CONTENTWALLETBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_zc_new_run_car, LAYOUT_CONTENTZCNEWRUNCAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appeal, LAYOUT_FRAGMENTAPPEAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appeal_detail, LAYOUT_FRAGMENTAPPEALDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appeal_list, LAYOUT_FRAGMENTAPPEALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_park, LAYOUT_FRAGMENTAPPLYPARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance, LAYOUT_FRAGMENTBALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_pager, LAYOUT_FRAGMENTBASEPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_rules, LAYOUT_FRAGMENTBILLINGRULES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel, LAYOUT_FRAGMENTCANCEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_battery, LAYOUT_FRAGMENTCHANGEBATTERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_bind_car, LAYOUT_FRAGMENTCHANGEBINDCAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_name, LAYOUT_FRAGMENTCHANGENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_phone, LAYOUT_FRAGMENTCHANGEPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_service, LAYOUT_FRAGMENTCUSTOMERSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cycling, LAYOUT_FRAGMENTCYCLING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit, LAYOUT_FRAGMENTDEPOSIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fault, LAYOUT_FRAGMENTFAULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_helmet_card, LAYOUT_FRAGMENTHELMETCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity, LAYOUT_FRAGMENTIDENTITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_illegal_stop, LAYOUT_FRAGMENTILLEGALSTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_list, LAYOUT_FRAGMENTINFOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input, LAYOUT_FRAGMENTINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integral_list, LAYOUT_FRAGMENTINTEGRALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite, LAYOUT_FRAGMENTINVITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_move_car, LAYOUT_FRAGMENTMOVECAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_wallet, LAYOUT_FRAGMENTMYWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_helmet, LAYOUT_FRAGMENTPHOTOHELMET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_return, LAYOUT_FRAGMENTPHOTORETURN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased_cycling, LAYOUT_FRAGMENTPURCHASEDCYCLING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_deposit, LAYOUT_FRAGMENTREFUNDDEPOSIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservation_detail, LAYOUT_FRAGMENTRESERVATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservation_list, LAYOUT_FRAGMENTRESERVATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_car, LAYOUT_FRAGMENTRUNCAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_list, LAYOUT_FRAGMENTSETLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stroke_list, LAYOUT_FRAGMENTSTROKELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trace, LAYOUT_FRAGMENTTRACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trace_zc, LAYOUT_FRAGMENTTRACEZC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unlock_zc, LAYOUT_FRAGMENTUNLOCKZC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unlockt, LAYOUT_FRAGMENTUNLOCKT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_detail, LAYOUT_FRAGMENTWALLETDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appeal, LAYOUT_ITEMAPPEAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_back_deposit, LAYOUT_ITEMBACKDEPOSIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balance, LAYOUT_ITEMBALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balance2, LAYOUT_ITEMBALANCE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cycling, LAYOUT_ITEMCYCLING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deposit, LAYOUT_ITEMDEPOSIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_evaluate, LAYOUT_ITEMEVALUATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fault, LAYOUT_ITEMFAULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_illegal_stop, LAYOUT_ITEMILLEGALSTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info, LAYOUT_ITEMINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral, LAYOUT_ITEMINTEGRAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_bottom_adv, LAYOUT_ITEMMAPBOTTOMADV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_btn, LAYOUT_ITEMMAPBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchased_cycling, LAYOUT_ITEMPURCHASEDCYCLING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reservation, LAYOUT_ITEMRESERVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_park, LAYOUT_ITEMSCANPARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set, LAYOUT_ITEMSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stroke, LAYOUT_ITEMSTROKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unlock_btn, LAYOUT_ITEMUNLOCKBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet, LAYOUT_ITEMWALLET);
        // This is the last entry, leaving 89 keys, one per constant. Any resource id absent from
        // the table makes both getDataBinder overloads return null without reading the view's tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    }

    /**
     * Builds the binding for internal numbers 1 to 50. The caller has already checked that the tag
     * is non-null. Each case calls equals on a string literal, so a tag of another type simply
     * fails to match. A wrong tag throws IllegalArgumentException naming the layout and the
     * received tag. A number outside 1 to 50 finds no case and returns null.
     */
    private final ViewDataBinding internalGetViewDataBinding0(androidx.databinding.DataBindingComponent component, View view, int internalId, Object tag) {
        // The cases are keyed by compile-time constants, so each constant's value must be unique,
        // or the switch will not compile.
        switch(internalId) {
            case  LAYOUT_ACTIVITYAGREEMENT: {
                // The expected tag is "layout/", then the layout name, then "_0", which is the
                // string data binding puts on the root view of that layout. For example, a view
                // inflated from activity_agreement carries exactly "layout/activity_agreement_0"
                // and passes this check.
                if ("layout/activity_agreement_0".equals(tag)) {
                    // The class built here is AgreementDialogBinding, which is not named after the
                    // layout file. The layout's internal number and its tag decide which case
                    // applies, not the class name.
                    return new AgreementDialogBinding(component, view);
                }
                // Reaching this line means the resource id named activity_agreement but the view
                // carried another tag. For example, a view from activity_banner passed with
                // activity_agreement's id gets here, and the message quotes
                // "layout/activity_banner_0" as the received tag.
                throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBANNER: {
                if ("layout/activity_banner_0".equals(tag)) {
                    return new ActivityBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBASICNAVI: {
                if ("layout/activity_basic_navi_0".equals(tag)) {
                    return new ActivityBasicNaviBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_basic_navi is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCAPTURE: {
                if ("layout/activity_capture_0".equals(tag)) {
                    return new ActivityCaptureBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOGIN: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAP: {
                if ("layout/activity_map_0".equals(tag)) {
                    // activity_map is built as MapBinding. The similarly named MapBinding2 and
                    // MapScanBinding below belong to content_main_identity and
                    // content_main_new_car_info, so these three classes are not interchangeable.
                    return new MapBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNEWLOGIN: {
                if ("layout/activity_new_login_0".equals(tag)) {
                    return new ActivityNewLoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAY: {
                if ("layout/activity_pay_0".equals(tag)) {
                    return new ActivityPayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSCANPARK: {
                if ("layout/activity_scan_park_0".equals(tag)) {
                    return new ScanParkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_park is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTOPADV: {
                if ("layout/activity_top_adv_0".equals(tag)) {
                    return new ActivityTopAdvBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_top_adv is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTMAINBOTTOM: {
                if ("layout/content_main_bottom_0".equals(tag)) {
                    // content_main_bottom is built as ScanCardBinding, a class name unrelated to
                    // the layout name, so trace this layout by its layout name and not by its
                    // class name.
                    return new ScanCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_main_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTMAINCARINFO: {
                if ("layout/content_main_car_info_0".equals(tag)) {
                    // This layout's class has an Impl suffix while most others here do not. The
                    // mapper only depends on the (component, view) constructor, which every case
                    // calls in the same way.
                    return new ContentMainCarInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for content_main_car_info is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTMAINIDENTITY: {
                if ("layout/content_main_identity_0".equals(tag)) {
                    return new MapBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for content_main_identity is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTMAINNEWCARINFO: {
                if ("layout/content_main_new_car_info_0".equals(tag)) {
                    return new MapScanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_main_new_car_info is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTMAINNEWRUNCAR: {
                if ("layout/content_main_new_run_car_0".equals(tag)) {
                    // content_main_new_run_car maps to RunCarBindingImpl2, while
                    // content_zc_new_run_car further down maps to RunCarBindingImpl. Keep each
                    // pairing exactly as written when editing either case.
                    return new RunCarBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for content_main_new_run_car is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTNODATA: {
                if ("layout/content_no_data_0".equals(tag)) {
                    return new ContentNoDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_no_data is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTPAYBOTTOM: {
                if ("layout/content_pay_bottom_0".equals(tag)) {
                    // content_pay_bottom is built as TraceBinding and content_trace_bottom as
                    // TraceBinding2, so here the class names cross over the layout names.
                    return new TraceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_pay_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTPAYBOTTOMZC: {
                if ("layout/content_pay_bottom_zc_0".equals(tag)) {
                    // content_pay_bottom_zc uses TraceZCBinding, while fragment_trace_zc later
                    // uses the separate TraceZCFragmentBinding.
                    return new TraceZCBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_pay_bottom_zc is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTTRACEBOTTOM: {
                if ("layout/content_trace_bottom_0".equals(tag)) {
                    return new TraceBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for content_trace_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTTRACEEVALUATEBOTTOM: {
                if ("layout/content_trace_evaluate_bottom_0".equals(tag)) {
                    return new ContentTraceEvaluateBottomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_trace_evaluate_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTWALLETBACK: {
                if ("layout/content_wallet_back_0".equals(tag)) {
                    return new ContentWalletBackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_wallet_back is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTZCNEWRUNCAR: {
                if ("layout/content_zc_new_run_car_0".equals(tag)) {
                    return new RunCarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for content_zc_new_run_car is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTABOUTUS: {
                if ("layout/fragment_about_us_0".equals(tag)) {
                    return new FragmentAboutUsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAPPEAL: {
                if ("layout/fragment_appeal_0".equals(tag)) {
                    // fragment_appeal uses AppealBindingImpl, fragment_appeal_detail uses
                    // FragmentAppealDetailBindingImpl and fragment_appeal_list uses
                    // AppealListBinding. These three layouts share a name prefix but have three
                    // unrelated classes.
                    return new AppealBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_appeal is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAPPEALDETAIL: {
                if ("layout/fragment_appeal_detail_0".equals(tag)) {
                    return new FragmentAppealDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_appeal_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAPPEALLIST: {
                if ("layout/fragment_appeal_list_0".equals(tag)) {
                    return new AppealListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_appeal_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAPPLYPARK: {
                if ("layout/fragment_apply_park_0".equals(tag)) {
                    return new FragmentApplyParkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_apply_park is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBALANCE: {
                if ("layout/fragment_balance_0".equals(tag)) {
                    return new FragmentBalanceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBASEPAGER: {
                if ("layout/fragment_base_pager_0".equals(tag)) {
                    return new FragmentBasePagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBILLINGRULES: {
                if ("layout/fragment_billing_rules_0".equals(tag)) {
                    return new FragmentBillingRulesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_billing_rules is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCANCEL: {
                if ("layout/fragment_cancel_0".equals(tag)) {
                    return new FragmentCancelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cancel is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANGEBATTERY: {
                if ("layout/fragment_change_battery_0".equals(tag)) {
                    return new ChangeBatteryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_battery is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANGEBINDCAR: {
                if ("layout/fragment_change_bind_car_0".equals(tag)) {
                    return new FragmentChangeBindCarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_bind_car is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANGENAME: {
                if ("layout/fragment_change_name_0".equals(tag)) {
                    return new FragmentChangeNameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_name is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANGEPHONE: {
                if ("layout/fragment_change_phone_0".equals(tag)) {
                    return new FragmentChangePhoneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_phone is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOUPONLIST: {
                if ("layout/fragment_coupon_list_0".equals(tag)) {
                    return new FragmentCouponListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCUSTOMERSERVICE: {
                if ("layout/fragment_customer_service_0".equals(tag)) {
                    return new FragmentCustomerServiceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_customer_service is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCYCLING: {
                if ("layout/fragment_cycling_0".equals(tag)) {
                    return new CyclingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cycling is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEPOSIT: {
                if ("layout/fragment_deposit_0".equals(tag)) {
                    return new DepositBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_deposit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFAULT: {
                if ("layout/fragment_fault_0".equals(tag)) {
                    return new FaultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fault is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHELMETCARD: {
                if ("layout/fragment_helmet_card_0".equals(tag)) {
                    return new FragmentHelmetCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_helmet_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTIDENTITY: {
                if ("layout/fragment_identity_0".equals(tag)) {
                    return new FragmentIdentityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_identity is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTILLEGALSTOP: {
                if ("layout/fragment_illegal_stop_0".equals(tag)) {
                    return new FragmentIllegalStopBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_illegal_stop is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINFOLIST: {
                if ("layout/fragment_info_list_0".equals(tag)) {
                    return new FragmentInfoListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_info_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINPUT: {
                if ("layout/fragment_input_0".equals(tag)) {
                    return new FragmentInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_input is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINTEGRALLIST: {
                if ("layout/fragment_integral_list_0".equals(tag)) {
                    return new FragmentIntegralListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_integral_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINVITE: {
                if ("layout/fragment_invite_0".equals(tag)) {
                    return new FragmentInviteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMOVECAR: {
                if ("layout/fragment_move_car_0".equals(tag)) {
                    return new FragmentMoveCarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_move_car is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYWALLET: {
                if ("layout/fragment_my_wallet_0".equals(tag)) {
                    return new FragmentMyWalletBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_wallet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPHOTOHELMET: {
                if ("layout/fragment_photo_helmet_0".equals(tag)) {
                    // Number 50 is the last case this method handles, and the next layout in
                    // sorted order moves to internalGetViewDataBinding1.
                    return new FragmentPhotoHelmetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_photo_helmet is invalid. Received: " + tag);
            }
        }
        // Reached only for a number with no case here. getDataBinder sends only 1 to 50 to this
        // method, and each of those numbers has a case above, so that path never ends on this
        // line.
        return null;
    }

    /**
     * Builds the binding for internal numbers 51 to 89, using the same tag rule as
     * internalGetViewDataBinding0. getDataBinder sends a number here when (number - 1) / 50 is 1;
     * for example, 89 gives 88 / 50 = 1. A mismatched tag throws IllegalArgumentException, and a
     * number with no case returns null.
     */
    private final ViewDataBinding internalGetViewDataBinding1(androidx.databinding.DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            // Number 51 is the first case here. The number, not the layout's place in the sorted
            // list alone, decides which method must hold the case.
            case  LAYOUT_FRAGMENTPHOTORETURN: {
                if ("layout/fragment_photo_return_0".equals(tag)) {
                    return new PhotoReturnBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_photo_return is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPURCHASEDCYCLING: {
                if ("layout/fragment_purchased_cycling_0".equals(tag)) {
                    return new PurchasedCyclingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_purchased_cycling is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREFUNDDEPOSIT: {
                if ("layout/fragment_refund_deposit_0".equals(tag)) {
                    return new RefundDepositBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refund_deposit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRESERVATIONDETAIL: {
                if ("layout/fragment_reservation_detail_0".equals(tag)) {
                    return new ReservationDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reservation_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRESERVATIONLIST: {
                if ("layout/fragment_reservation_list_0".equals(tag)) {
                    return new ReservationListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reservation_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRUNCAR: {
                if ("layout/fragment_run_car_0".equals(tag)) {
                    return new FragmentRunCarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_run_car is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSETLIST: {
                if ("layout/fragment_set_list_0".equals(tag)) {
                    return new FragmentSetListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_set_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSTROKELIST: {
                if ("layout/fragment_stroke_list_0".equals(tag)) {
                    return new StrokeListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_stroke_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRACE: {
                if ("layout/fragment_trace_0".equals(tag)) {
                    // fragment_trace is built as TraceDetailBinding, not TraceBinding, which
                    // belongs to content_pay_bottom.
                    return new TraceDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trace is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRACEZC: {
                if ("layout/fragment_trace_zc_0".equals(tag)) {
                    return new TraceZCFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trace_zc is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUNLOCKZC: {
                if ("layout/fragment_unlock_zc_0".equals(tag)) {
                    // fragment_unlock_zc and fragment_unlockt differ only slightly in name but are
                    // separate layouts with separate classes. A view tagged for one and passed
                    // with the other's id throws below.
                    return new UnlockZcBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_unlock_zc is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUNLOCKT: {
                if ("layout/fragment_unlockt_0".equals(tag)) {
                    return new FragmentUnlocktBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_unlockt is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERINFO: {
                if ("layout/fragment_user_info_0".equals(tag)) {
                    return new UserInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWALLET: {
                if ("layout/fragment_wallet_0".equals(tag)) {
                    return new WalletBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWALLETDETAIL: {
                if ("layout/fragment_wallet_detail_0".equals(tag)) {
                    // fragment_wallet_detail is built as WalletDetailListBinding, fragment_wallet
                    // as WalletBinding, and item_wallet further down as WalletItemBinding.
                    return new WalletDetailListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallet_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWEBVIEW: {
                if ("layout/fragment_webview_0".equals(tag)) {
                    return new FragmentWebviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMAPPEAL: {
                if ("layout/item_appeal_0".equals(tag)) {
                    return new ItemAppealBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_appeal is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBACKDEPOSIT: {
                if ("layout/item_back_deposit_0".equals(tag)) {
                    // item_back_deposit is built as DicEntityBinding, a class name that shares
                    // nothing with the layout name.
                    return new DicEntityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_back_deposit is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBALANCE: {
                if ("layout/item_balance_0".equals(tag)) {
                    return new ItemBalanceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_balance is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBALANCE2: {
                if ("layout/item_balance2_0".equals(tag)) {
                    return new ItemBalance2Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_balance2 is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCOUPON: {
                if ("layout/item_coupon_0".equals(tag)) {
                    // item_coupon is built as CouponItemBinding, with "Item" as a suffix rather
                    // than a prefix. item_fault, item_integral and item_question below follow the
                    // same reversed pattern, while other item_ layouts keep the prefix.
                    return new CouponItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCYCLING: {
                if ("layout/item_cycling_0".equals(tag)) {
                    // item_cycling uses ItemCyclingBinding2. No case in this mapper builds a class
                    // named ItemCyclingBinding.
                    return new ItemCyclingBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cycling is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDEPOSIT: {
                if ("layout/item_deposit_0".equals(tag)) {
                    return new ItemDepositBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_deposit is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMEVALUATE: {
                if ("layout/item_evaluate_0".equals(tag)) {
                    return new ItemEvaluateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_evaluate is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFAULT: {
                if ("layout/item_fault_0".equals(tag)) {
                    return new FaultItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fault is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMILLEGALSTOP: {
                if ("layout/item_illegal_stop_0".equals(tag)) {
                    // item_illegal_stop maps to FaultListItemBinding, while item_fault just above
                    // maps to FaultItemBinding.
                    return new FaultListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_illegal_stop is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMINFO: {
                if ("layout/item_info_0".equals(tag)) {
                    return new ItemInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMINTEGRAL: {
                if ("layout/item_integral_0".equals(tag)) {
                    return new IntegralItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_integral is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMAPBOTTOMADV: {
                if ("layout/item_map_bottom_adv_0".equals(tag)) {
                    return new ItemMapBottomAdvBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_map_bottom_adv is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMAPBTN: {
                if ("layout/item_map_btn_0".equals(tag)) {
                    return new ItemMapBtnBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_map_btn is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPURCHASEDCYCLING: {
                if ("layout/item_purchased_cycling_0".equals(tag)) {
                    return new ItemPurchasedCyclingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_purchased_cycling is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQUESTION: {
                if ("layout/item_question_0".equals(tag)) {
                    return new QuestionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRESERVATION: {
                if ("layout/item_reservation_0".equals(tag)) {
                    return new ItemReservationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_reservation is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSCANPARK: {
                if ("layout/item_scan_park_0".equals(tag)) {
                    // item_scan_park is built as AreaItemBinding, while activity_scan_park uses
                    // ScanParkBinding instead.
                    return new AreaItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scan_park is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSET: {
                if ("layout/item_set_0".equals(tag)) {
                    return new ItemSetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_set is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSTROKE: {
                if ("layout/item_stroke_0".equals(tag)) {
                    // item_stroke is built as TripItemBinding, and fragment_stroke_list as
                    // StrokeListBinding.
                    return new TripItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_stroke is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUNLOCKBTN: {
                if ("layout/item_unlock_btn_0".equals(tag)) {
                    return new ItemUnlockBtnBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_unlock_btn is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMWALLET: {
                if ("layout/item_wallet_0".equals(tag)) {
                    return new WalletItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_wallet is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTOOLBAR: {
                if ("layout/layout_toolbar_0".equals(tag)) {
                    // Number 89 is the highest internal number and the last case of either method.
                    return new LayoutToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
            }
        }
        // Reached only if a number with no case arrives. Every number from 51 to 89 has a case
        // above, so the routing from getDataBinder never ends here.
        return null;
    }

    /**
     * Resolves a single-root view to its binding in three steps. It maps the resource id to an
     * internal number, requires the view to have a tag, then routes by number range to one of the
     * two switch methods. An unknown layout id returns null without touching the view, meaning
     * this mapper has no binding for it. A known id with the wrong tag throws from the switch
     * method.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // An id never put into the table comes back as 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Internal numbers start at 1, so this test is the only check that the layout is listed
        // here.
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known, so views of unlisted layouts are never
            // inspected.
            final Object tag = view.getTag();
            if(tag == null) {
                // A listed layout with no tag at all cannot be matched, so this throws a plain
                // RuntimeException before routing. A non-null but wrong tag is left to the switch
                // methods, which throw IllegalArgumentException instead.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are split over two lookup methods, 50 per method
            switch((localizedLayoutId - 1) / 50) {
                // Numbers 1 to 50 land here, since (1 - 1) / 50 through (50 - 1) / 50 all equal 0.
                case 0: {
                    // Passes the tag already read, so the switch method does not read it again.
                    // The internal number, not the resource id, selects the case.
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    // Numbers 51 to 89 land here, since (51 - 1) / 50 and (89 - 1) / 50 both equal
                    // 1. A number of 101 or more would give 2 and fall through to the null below,
                    // so numbering past 100 would need a third case and method.
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unlisted resource ids, and for any internal number whose quotient has no
        // branch above.
        return null;
    }

    /**
     * Reverse lookup from a tag string to the R.layout resource id it stands for, not to the
     * internal number. A null tag and an unknown tag both give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns before the map lookup. The map holds no null key, so the result would also be 0
        // without this check.
        if (tag == null) {
            return 0;
        }
        // Requires an exact string match. "layout/item_set_0" finds R.layout.item_set, while
        // "layout/item_set" without the suffix finds nothing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes the stored Integer only when a value is present, so a missing key gives 0
        // instead of a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Overload for bindings that take several root views. Null or empty input returns null. For a
     * listed layout it still requires the first view to have a tag, but no branch here builds a
     * binding. Every path therefore ends in null or in that exception.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] below is never read from a null or zero-length array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as the single-view overload: an unknown id gives 0 and skips the tag
        // check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the other views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Listed and unlisted layouts both end here, so this overload returns null for every
        // layout this mapper knows.
        return null;
    }

    /**
     * Returns mappers for the libraries these bindings build on, so the data binding framework can
     * resolve layouts that those libraries define rather than this class. Each call builds a fresh
     * list with new mapper instances.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four adds below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The remaining three entries are the mappers of the library packages named in each line,
        // added after the androidx base adapters mapper. The list keeps that insertion order.
        result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a bindable property id into its name through InnerBrLookup. SparseArray.get returns
     * null for a missing key, so unknown ids give null. For example, 3 gives "viewModel".
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Id-to-name table for bindable properties, read only by convertBrIdToString. It is filled
     * once when this nested class is first used.
     */
    public static class InnerBrLookup {
        /**
         * Holds ids 0 to 5 with no gaps. The 7 is only an initial capacity and adds no entries.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            // Id 0 holds "_all", the name data binding uses for the id that stands for every
            // property at once.
            sKeys.put(0, "_all");
            sKeys.put(1, "toolbarViewModel");
            sKeys.put(2, "adapter");
            sKeys.put(3, "viewModel");
            sKeys.put(4, "booleans");
            // Id 5 is the highest, so any id from 6 upward, or any negative id, resolves to null.
            sKeys.put(5, "adapterBack");
        }
    }

    /**
     * Maps tag strings to resource ids for getLayoutId. Its keys must match, character for
     * character, the literals the switch methods compare against. Otherwise getLayoutId and
     * getDataBinder would disagree on which layout a tag names.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Holds 89 entries, one per internal constant; 89 is the initial capacity passed to the
         * HashMap.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

        static {
            // Filled during initialisation of this nested class, which happens on first use of
            // sKeys, not when DataBinderMapperImpl itself loads.
            sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
            sKeys.put("layout/activity_banner_0", R.layout.activity_banner);
            sKeys.put("layout/activity_basic_navi_0", R.layout.activity_basic_navi);
            sKeys.put("layout/activity_capture_0", R.layout.activity_capture);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_map_0", R.layout.activity_map);
            sKeys.put("layout/activity_new_login_0", R.layout.activity_new_login);
            sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
            sKeys.put("layout/activity_scan_park_0", R.layout.activity_scan_park);
            sKeys.put("layout/activity_top_adv_0", R.layout.activity_top_adv);
            sKeys.put("layout/content_main_bottom_0", R.layout.content_main_bottom);
            sKeys.put("layout/content_main_car_info_0", R.layout.content_main_car_info);
            sKeys.put("layout/content_main_identity_0", R.layout.content_main_identity);
            sKeys.put("layout/content_main_new_car_info_0", R.layout.content_main_new_car_info);
            sKeys.put("layout/content_main_new_run_car_0", R.layout.content_main_new_run_car);
            sKeys.put("layout/content_no_data_0", R.layout.content_no_data);
            sKeys.put("layout/content_pay_bottom_0", R.layout.content_pay_bottom);
            sKeys.put("layout/content_pay_bottom_zc_0", R.layout.content_pay_bottom_zc);
            sKeys.put("layout/content_trace_bottom_0", R.layout.content_trace_bottom);
            sKeys.put("layout/content_trace_evaluate_bottom_0", R.layout.content_trace_evaluate_bottom);
            sKeys.put("layout/content_wallet_back_0", R.layout.content_wallet_back);
            sKeys.put("layout/content_zc_new_run_car_0", R.layout.content_zc_new_run_car);
            sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
            sKeys.put("layout/fragment_appeal_0", R.layout.fragment_appeal);
            sKeys.put("layout/fragment_appeal_detail_0", R.layout.fragment_appeal_detail);
            sKeys.put("layout/fragment_appeal_list_0", R.layout.fragment_appeal_list);
            sKeys.put("layout/fragment_apply_park_0", R.layout.fragment_apply_park);
            sKeys.put("layout/fragment_balance_0", R.layout.fragment_balance);
            sKeys.put("layout/fragment_base_pager_0", R.layout.fragment_base_pager);
            sKeys.put("layout/fragment_billing_rules_0", R.layout.fragment_billing_rules);
            sKeys.put("layout/fragment_cancel_0", R.layout.fragment_cancel);
            sKeys.put("layout/fragment_change_battery_0", R.layout.fragment_change_battery);
            sKeys.put("layout/fragment_change_bind_car_0", R.layout.fragment_change_bind_car);
            sKeys.put("layout/fragment_change_name_0", R.layout.fragment_change_name);
            sKeys.put("layout/fragment_change_phone_0", R.layout.fragment_change_phone);
            sKeys.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
            sKeys.put("layout/fragment_customer_service_0", R.layout.fragment_customer_service);
            sKeys.put("layout/fragment_cycling_0", R.layout.fragment_cycling);
            sKeys.put("layout/fragment_deposit_0", R.layout.fragment_deposit);
            sKeys.put("layout/fragment_fault_0", R.layout.fragment_fault);
            sKeys.put("layout/fragment_helmet_card_0", R.layout.fragment_helmet_card);
            sKeys.put("layout/fragment_identity_0", R.layout.fragment_identity);
            sKeys.put("layout/fragment_illegal_stop_0", R.layout.fragment_illegal_stop);
            sKeys.put("layout/fragment_info_list_0", R.layout.fragment_info_list);
            sKeys.put("layout/fragment_input_0", R.layout.fragment_input);
            sKeys.put("layout/fragment_integral_list_0", R.layout.fragment_integral_list);
            sKeys.put("layout/fragment_invite_0", R.layout.fragment_invite);
            sKeys.put("layout/fragment_move_car_0", R.layout.fragment_move_car);
            sKeys.put("layout/fragment_my_wallet_0", R.layout.fragment_my_wallet);
            sKeys.put("layout/fragment_photo_helmet_0", R.layout.fragment_photo_helmet);
            sKeys.put("layout/fragment_photo_return_0", R.layout.fragment_photo_return);
            sKeys.put("layout/fragment_purchased_cycling_0", R.layout.fragment_purchased_cycling);
            sKeys.put("layout/fragment_refund_deposit_0", R.layout.fragment_refund_deposit);
            sKeys.put("layout/fragment_reservation_detail_0", R.layout.fragment_reservation_detail);
            sKeys.put("layout/fragment_reservation_list_0", R.layout.fragment_reservation_list);
            sKeys.put("layout/fragment_run_car_0", R.layout.fragment_run_car);
            sKeys.put("layout/fragment_set_list_0", R.layout.fragment_set_list);
            sKeys.put("layout/fragment_stroke_list_0", R.layout.fragment_stroke_list);
            sKeys.put("layout/fragment_trace_0", R.layout.fragment_trace);
            sKeys.put("layout/fragment_trace_zc_0", R.layout.fragment_trace_zc);
            sKeys.put("layout/fragment_unlock_zc_0", R.layout.fragment_unlock_zc);
            sKeys.put("layout/fragment_unlockt_0", R.layout.fragment_unlockt);
            sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
            sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
            sKeys.put("layout/fragment_wallet_detail_0", R.layout.fragment_wallet_detail);
            sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
            sKeys.put("layout/item_appeal_0", R.layout.item_appeal);
            sKeys.put("layout/item_back_deposit_0", R.layout.item_back_deposit);
            sKeys.put("layout/item_balance_0", R.layout.item_balance);
            sKeys.put("layout/item_balance2_0", R.layout.item_balance2);
            sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
            sKeys.put("layout/item_cycling_0", R.layout.item_cycling);
            sKeys.put("layout/item_deposit_0", R.layout.item_deposit);
            sKeys.put("layout/item_evaluate_0", R.layout.item_evaluate);
            sKeys.put("layout/item_fault_0", R.layout.item_fault);
            sKeys.put("layout/item_illegal_stop_0", R.layout.item_illegal_stop);
            sKeys.put("layout/item_info_0", R.layout.item_info);
            sKeys.put("layout/item_integral_0", R.layout.item_integral);
            sKeys.put("layout/item_map_bottom_adv_0", R.layout.item_map_bottom_adv);
            sKeys.put("layout/item_map_btn_0", R.layout.item_map_btn);
            sKeys.put("layout/item_purchased_cycling_0", R.layout.item_purchased_cycling);
            sKeys.put("layout/item_question_0", R.layout.item_question);
            sKeys.put("layout/item_reservation_0", R.layout.item_reservation);
            sKeys.put("layout/item_scan_park_0", R.layout.item_scan_park);
            sKeys.put("layout/item_set_0", R.layout.item_set);
            sKeys.put("layout/item_stroke_0", R.layout.item_stroke);
            sKeys.put("layout/item_unlock_btn_0", R.layout.item_unlock_btn);
            sKeys.put("layout/item_wallet_0", R.layout.item_wallet);
            // This is the last entry. The values are R.layout ids, so
            // getLayoutId("layout/layout_toolbar_0") returns R.layout.layout_toolbar, which
            // INTERNAL_LAYOUT_ID_LOOKUP then maps to 89.
            sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
        }
    }
}
