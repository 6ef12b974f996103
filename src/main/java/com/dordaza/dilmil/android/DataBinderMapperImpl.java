/*
 * Maps 73 Android layout resource ids and root-view tags to this module's binding classes, so the
 * androidx data binding library can build a ViewDataBinding for an inflated view. A layout id
 * first goes through INTERNAL_LAYOUT_ID_LOOKUP to a dense number from 1 to 73. getDataBinder uses
 * that number to pick one of two switch methods, and the chosen case checks the root view's tag
 * before constructing the binding. getLayoutId runs the other way, from a tag string to the
 * resource id, and convertBrIdToString turns a binding variable id into its name. All tables are
 * static and filled once, so calls share no per-instance state.
 */
package com.dordaza.dilmil.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.databinding.AccountFragMyGalleryBindingImpl;
import com.dordaza.dilmil.android.databinding.AccountFragMyHomeBindingImpl;
import com.dordaza.dilmil.android.databinding.AccountFragMyProfileBindingImpl;
import com.dordaza.dilmil.android.databinding.AccountFragReportBindingImpl;
import com.dordaza.dilmil.android.databinding.AccountItemGalleryBindingImpl;
import com.dordaza.dilmil.android.databinding.AccountItemGiftBindingImpl;
import com.dordaza.dilmil.android.databinding.ActivityMainBindingImpl;
import com.dordaza.dilmil.android.databinding.ActivitySpashBindingImpl;
import com.dordaza.dilmil.android.databinding.ActivityVipBindingImpl;
import com.dordaza.dilmil.android.databinding.ActivityWelcomeBindingImpl;
import com.dordaza.dilmil.android.databinding.AdGiftFragBindingImpl;
import com.dordaza.dilmil.android.databinding.AdGiftItemBindingImpl;
import com.dordaza.dilmil.android.databinding.CoinDialogTipBindingImpl;
import com.dordaza.dilmil.android.databinding.DialogRecommendAppBindingImpl;
import com.dordaza.dilmil.android.databinding.DialogRecommendUserBindingImpl;
import com.dordaza.dilmil.android.databinding.DialogReportTypeBindingImpl;
import com.dordaza.dilmil.android.databinding.FragAccountGiftBindingImpl;
import com.dordaza.dilmil.android.databinding.FragAccountLikeBindingImpl;
import com.dordaza.dilmil.android.databinding.FragHomeFilterBindingImpl;
import com.dordaza.dilmil.android.databinding.FragHomeMainBindingImpl;
import com.dordaza.dilmil.android.databinding.FragHomeMsgBindingImpl;
import com.dordaza.dilmil.android.databinding.FragLocationBindingImpl;
import com.dordaza.dilmil.android.databinding.FragLoginPrxdBindingImpl;
import com.dordaza.dilmil.android.databinding.FragMsgChatBindingImpl;
import com.dordaza.dilmil.android.databinding.FragMsgLeaveBindingImpl;
import com.dordaza.dilmil.android.databinding.FragMsgLeaveDetailBindingImpl;
import com.dordaza.dilmil.android.databinding.FragNoticeAcceptBindingImpl;
import com.dordaza.dilmil.android.databinding.FragPhotoRuleBindingImpl;
import com.dordaza.dilmil.android.databinding.FragRegisterStepFourBindingImpl;
import com.dordaza.dilmil.android.databinding.FragRegisterStepOneBindingImpl;
import com.dordaza.dilmil.android.databinding.FragRegisterStepThreeBindingImpl;
import com.dordaza.dilmil.android.databinding.FragRegisterStepTwoBindingImpl;
import com.dordaza.dilmil.android.databinding.FragRegisterVerifyEmailBindingImpl;
import com.dordaza.dilmil.android.databinding.FragRegisterVerifyPhoneBindingImpl;
import com.dordaza.dilmil.android.databinding.FragReportUserBindingImpl;
import com.dordaza.dilmil.android.databinding.FragSetLanguageBindingImpl;
import com.dordaza.dilmil.android.databinding.FragUserAuditBindingImpl;
import com.dordaza.dilmil.android.databinding.FragUserDetailBindingImpl;
import com.dordaza.dilmil.android.databinding.FragUserInfoChangeBindingImpl;
import com.dordaza.dilmil.android.databinding.FragUserLoginHomeBindingImpl;
import com.dordaza.dilmil.android.databinding.GameDialogJackpotPrizeBindingImpl;
import com.dordaza.dilmil.android.databinding.GameDialogPrizeTypeBindingImpl;
import com.dordaza.dilmil.android.databinding.GameJackpotFragBindingImpl;
import com.dordaza.dilmil.android.databinding.GameTigerFragBindingImpl;
import com.dordaza.dilmil.android.databinding.GameTigerFragFilterBindingImpl;
import com.dordaza.dilmil.android.databinding.GameTigerItemGiftBindingImpl;
import com.dordaza.dilmil.android.databinding.ItemGameJackpotBindingImpl;
import com.dordaza.dilmil.android.databinding.ItemMsgChatHeadBindingImpl;
import com.dordaza.dilmil.android.databinding.ItemMsgLeaveBindingImpl;
import com.dordaza.dilmil.android.databinding.ItemMsgLikeBindingImpl;
import com.dordaza.dilmil.android.databinding.ItemPopMulBindingImpl;
import com.dordaza.dilmil.android.databinding.ItemRegisterItemBindingImpl;
import com.dordaza.dilmil.android.databinding.ItemRegisterPhotoRuleBindingImpl;
import com.dordaza.dilmil.android.databinding.ItemUserImageBindingImpl;
import com.dordaza.dilmil.android.databinding.ItemVipPriceBindingImpl;
import com.dordaza.dilmil.android.databinding.MatchConfigFragBindingImpl;
import com.dordaza.dilmil.android.databinding.MatchDialogRewardBindingImpl;
import com.dordaza.dilmil.android.databinding.MatchDialogSuccessBindingImpl;
import com.dordaza.dilmil.android.databinding.MatchDialogTipBindingImpl;
import com.dordaza.dilmil.android.databinding.MatchFragBindingImpl;
import com.dordaza.dilmil.android.databinding.MatchItemConfigBindingImpl;
import com.dordaza.dilmil.android.databinding.PayFragResultBindingImpl;
import com.dordaza.dilmil.android.databinding.PayFragSuccessBindingImpl;
import com.dordaza.dilmil.android.databinding.PrivacyDialogLayoutBindingImpl;
import com.dordaza.dilmil.android.databinding.RankFragListBindingImpl;
import com.dordaza.dilmil.android.databinding.RankListItemBindingImpl;
import com.dordaza.dilmil.android.databinding.RegFragInfoPerfectBindingImpl;
import com.dordaza.dilmil.android.databinding.RegFragVerifyPhoneBindingImpl;
import com.dordaza.dilmil.android.databinding.SetDialogInputBindingImpl;
import com.dordaza.dilmil.android.databinding.SetFragAboutBindingImpl;
import com.dordaza.dilmil.android.databinding.SetFragBindBindingImpl;
import com.dordaza.dilmil.android.databinding.SetFragHomeBindingImpl;
import com.dordaza.dilmil.android.databinding.TestFragBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields; every method reads the static tables, so any instance behaves like any
 * other. Adding a layout means updating five places that must agree: an import, a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method chosen by the
 * group-of-50 rule, and an entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run from 1 to 73 with no gaps and no repeats, in alphabetical order of
   * the layout names. Starting at 1 matters: getDataBinder treats 0 as "not one of ours", because
   * SparseIntArray.get returns 0 for an absent key. A constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACCOUNTFRAGMYGALLERY = 1;

  private static final int LAYOUT_ACCOUNTFRAGMYHOME = 2;

  private static final int LAYOUT_ACCOUNTFRAGMYPROFILE = 3;

  private static final int LAYOUT_ACCOUNTFRAGREPORT = 4;

  private static final int LAYOUT_ACCOUNTITEMGALLERY = 5;

  private static final int LAYOUT_ACCOUNTITEMGIFT = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYSPASH = 8;

  private static final int LAYOUT_ACTIVITYVIP = 9;

  private static final int LAYOUT_ACTIVITYWELCOME = 10;

  private static final int LAYOUT_ADGIFTFRAG = 11;

  private static final int LAYOUT_ADGIFTITEM = 12;

  private static final int LAYOUT_COINDIALOGTIP = 13;

  private static final int LAYOUT_DIALOGRECOMMENDAPP = 14;

  private static final int LAYOUT_DIALOGRECOMMENDUSER = 15;

  private static final int LAYOUT_DIALOGREPORTTYPE = 16;

  private static final int LAYOUT_FRAGACCOUNTGIFT = 17;

  private static final int LAYOUT_FRAGACCOUNTLIKE = 18;

  private static final int LAYOUT_FRAGHOMEFILTER = 19;

  private static final int LAYOUT_FRAGHOMEMAIN = 20;

  private static final int LAYOUT_FRAGHOMEMSG = 21;

  private static final int LAYOUT_FRAGLOCATION = 22;

  private static final int LAYOUT_FRAGLOGINPRXD = 23;

  private static final int LAYOUT_FRAGMSGCHAT = 24;

  private static final int LAYOUT_FRAGMSGLEAVE = 25;

  private static final int LAYOUT_FRAGMSGLEAVEDETAIL = 26;

  private static final int LAYOUT_FRAGNOTICEACCEPT = 27;

  private static final int LAYOUT_FRAGPHOTORULE = 28;

  private static final int LAYOUT_FRAGREGISTERSTEPFOUR = 29;

  private static final int LAYOUT_FRAGREGISTERSTEPONE = 30;

  private static final int LAYOUT_FRAGREGISTERSTEPTHREE = 31;

  private static final int LAYOUT_FRAGREGISTERSTEPTWO = 32;

  private static final int LAYOUT_FRAGREGISTERVERIFYEMAIL = 33;

  private static final int LAYOUT_FRAGREGISTERVERIFYPHONE = 34;

  private static final int LAYOUT_FRAGREPORTUSER = 35;

  private static final int LAYOUT_FRAGSETLANGUAGE = 36;

  private static final int LAYOUT_FRAGUSERAUDIT = 37;

  private static final int LAYOUT_FRAGUSERDETAIL = 38;

  private static final int LAYOUT_FRAGUSERINFOCHANGE = 39;

  private static final int LAYOUT_FRAGUSERLOGINHOME = 40;

  private static final int LAYOUT_GAMEDIALOGJACKPOTPRIZE = 41;

  private static final int LAYOUT_GAMEDIALOGPRIZETYPE = 42;

  private static final int LAYOUT_GAMEJACKPOTFRAG = 43;

  private static final int LAYOUT_GAMETIGERFRAG = 44;

  private static final int LAYOUT_GAMETIGERFRAGFILTER = 45;

  private static final int LAYOUT_GAMETIGERITEMGIFT = 46;

  private static final int LAYOUT_ITEMGAMEJACKPOT = 47;

  private static final int LAYOUT_ITEMMSGCHATHEAD = 48;

  private static final int LAYOUT_ITEMMSGLEAVE = 49;

  /**
   * Number 50 is the last one served by internalGetViewDataBinding0: (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMMSGLIKE = 50;

  /**
   * Number 51 is the first one served by internalGetViewDataBinding1: (51 - 1) / 50 = 1. Moving a
   * constant across this boundary means moving its case to the other switch method.
   */
  private static final int LAYOUT_ITEMPOPMUL = 51;

  private static final int LAYOUT_ITEMREGISTERITEM = 52;

  private static final int LAYOUT_ITEMREGISTERPHOTORULE = 53;

  private static final int LAYOUT_ITEMUSERIMAGE = 54;

  private static final int LAYOUT_ITEMVIPPRICE = 55;

  private static final int LAYOUT_MATCHCONFIGFRAG = 56;

  private static final int LAYOUT_MATCHDIALOGREWARD = 57;

  private static final int LAYOUT_MATCHDIALOGSUCCESS = 58;

  private static final int LAYOUT_MATCHDIALOGTIP = 59;

  private static final int LAYOUT_MATCHFRAG = 60;

  private static final int LAYOUT_MATCHITEMCONFIG = 61;

  private static final int LAYOUT_PAYFRAGRESULT = 62;

  private static final int LAYOUT_PAYFRAGSUCCESS = 63;

  private static final int LAYOUT_PRIVACYDIALOGLAYOUT = 64;

  private static final int LAYOUT_RANKFRAGLIST = 65;

  private static final int LAYOUT_RANKLISTITEM = 66;

  private static final int LAYOUT_REGFRAGINFOPERFECT = 67;

  private static final int LAYOUT_REGFRAGVERIFYPHONE = 68;

  private static final int LAYOUT_SETDIALOGINPUT = 69;

  private static final int LAYOUT_SETFRAGABOUT = 70;

  private static final int LAYOUT_SETFRAGBIND = 71;

  private static final int LAYOUT_SETFRAGHOME = 72;

  /**
   * The highest number, 73, equals the initial capacity of both lookup tables. Because (73 - 1) /
   * 50 = 1, every current number lands in one of the two switch methods. A number of 101 or more
   * would give method index 2, which getDataBinder has no case for, so it would reach the final
   * null return.
   */
  private static final int LAYOUT_TESTFRAG = 73;

  /**
   * Translates an R.layout resource id into the dense internal number above. The switch methods
   * and the group-of-50 split work only on the dense numbers, never on raw resource ids. The 73 is
   * only an initial capacity; the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. Each
    // resource id must be put exactly once. A second put for the same resource id would overwrite
    // the first number, leaving one constant with no way in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_frag_my_gallery, LAYOUT_ACCOUNTFRAGMYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_frag_my_home, LAYOUT_ACCOUNTFRAGMYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_frag_my_profile, LAYOUT_ACCOUNTFRAGMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_frag_report, LAYOUT_ACCOUNTFRAGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_gallery, LAYOUT_ACCOUNTITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_gift, LAYOUT_ACCOUNTITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spash, LAYOUT_ACTIVITYSPASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_gift_frag, LAYOUT_ADGIFTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_gift_item, LAYOUT_ADGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_dialog_tip, LAYOUT_COINDIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_app, LAYOUT_DIALOGRECOMMENDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_user, LAYOUT_DIALOGRECOMMENDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_type, LAYOUT_DIALOGREPORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_account_gift, LAYOUT_FRAGACCOUNTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_account_like, LAYOUT_FRAGACCOUNTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_filter, LAYOUT_FRAGHOMEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_main, LAYOUT_FRAGHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_msg, LAYOUT_FRAGHOMEMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_location, LAYOUT_FRAGLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_login_prxd, LAYOUT_FRAGLOGINPRXD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_msg_chat, LAYOUT_FRAGMSGCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_msg_leave, LAYOUT_FRAGMSGLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_msg_leave_detail, LAYOUT_FRAGMSGLEAVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_notice_accept, LAYOUT_FRAGNOTICEACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_photo_rule, LAYOUT_FRAGPHOTORULE);
    // Resource ids and internal numbers are independent. The R.layout values need not be ordered
    // or consecutive; only the internal numbers must be.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_register_step_four, LAYOUT_FRAGREGISTERSTEPFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_register_step_one, LAYOUT_FRAGREGISTERSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_register_step_three, LAYOUT_FRAGREGISTERSTEPTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_register_step_two, LAYOUT_FRAGREGISTERSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_register_verify_email, LAYOUT_FRAGREGISTERVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_register_verify_phone, LAYOUT_FRAGREGISTERVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_report_user, LAYOUT_FRAGREPORTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_set_language, LAYOUT_FRAGSETLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_user_audit, LAYOUT_FRAGUSERAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_user_detail, LAYOUT_FRAGUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_user_info_change, LAYOUT_FRAGUSERINFOCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_user_login_home, LAYOUT_FRAGUSERLOGINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_dialog_jackpot_prize, LAYOUT_GAMEDIALOGJACKPOTPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_dialog_prize_type, LAYOUT_GAMEDIALOGPRIZETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_jackpot_frag, LAYOUT_GAMEJACKPOTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_tiger_frag, LAYOUT_GAMETIGERFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_tiger_frag_filter, LAYOUT_GAMETIGERFRAGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_tiger_item_gift, LAYOUT_GAMETIGERITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_jackpot, LAYOUT_ITEMGAMEJACKPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_chat_head, LAYOUT_ITEMMSGCHATHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_leave, LAYOUT_ITEMMSGLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_like, LAYOUT_ITEMMSGLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_mul, LAYOUT_ITEMPOPMUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_item, LAYOUT_ITEMREGISTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_photo_rule, LAYOUT_ITEMREGISTERPHOTORULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_image, LAYOUT_ITEMUSERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_price, LAYOUT_ITEMVIPPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_config_frag, LAYOUT_MATCHCONFIGFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_dialog_reward, LAYOUT_MATCHDIALOGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_dialog_success, LAYOUT_MATCHDIALOGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_dialog_tip, LAYOUT_MATCHDIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_frag, LAYOUT_MATCHFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_item_config, LAYOUT_MATCHITEMCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_frag_result, LAYOUT_PAYFRAGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_frag_success, LAYOUT_PAYFRAGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_dialog_layout, LAYOUT_PRIVACYDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_frag_list, LAYOUT_RANKFRAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_list_item, LAYOUT_RANKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reg_frag_info_perfect, LAYOUT_REGFRAGINFOPERFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reg_frag_verify_phone, LAYOUT_REGFRAGVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_dialog_input, LAYOUT_SETDIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_frag_about, LAYOUT_SETFRAGABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_frag_bind, LAYOUT_SETFRAGBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_frag_home, LAYOUT_SETFRAGHOME);
    // Last entry. The put count, 73, matches the constants. A layout missing from this block makes
    // getDataBinder return null for it, even if its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_frag, LAYOUT_TESTFRAG);
  }

  /**
   * Serves internal numbers 1 to 50. getDataBinder calls it only with a number in that range and a
   * non-null tag, so the tag checks below never see null. A matching tag yields a new binding over
   * the given view. A known number with the wrong tag throws instead of returning null, so a
   * layout mismatch is reported rather than treated as "not handled".
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // Cases are keyed by internal number, not by resource id. Each case body either returns or
    // throws, so control never falls through from one case into the next.
    switch(internalId) {
      // Every case follows this pattern: compare the view's tag with a fixed string naming the
      // layout. The comparison is literal.equals(tag), so a tag of another object type, or a
      // string for a different layout, fails and reaches the throw.
      case LAYOUT_ACCOUNTFRAGMYGALLERY: {
        if("layout/account_frag_my_gallery_0".equals(tag)) {
          // The binding is built over the view that was passed in, with the component passed
          // through unchanged. Construction happens only after the tag matched, so no binding
          // object is created for a rejected view.
          return new AccountFragMyGalleryBindingImpl(component, view);
        }
        // The message appends the received tag through string concatenation, which uses its
        // toString. For example, a view tagged layout/activity_main_0 passed with
        // R.layout.account_frag_my_gallery maps to 1, enters this case, fails the comparison and
        // reports that tag here.
        throw new IllegalArgumentException("The tag for account_frag_my_gallery is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNTFRAGMYHOME: {
        if("layout/account_frag_my_home_0".equals(tag)) {
          return new AccountFragMyHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_my_home is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNTFRAGMYPROFILE: {
        if("layout/account_frag_my_profile_0".equals(tag)) {
          return new AccountFragMyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_my_profile is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNTFRAGREPORT: {
        if("layout/account_frag_report_0".equals(tag)) {
          return new AccountFragReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_report is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNTITEMGALLERY: {
        if("layout/account_item_gallery_0".equals(tag)) {
          return new AccountItemGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_gallery is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNTITEMGIFT: {
        if("layout/account_item_gift_0".equals(tag)) {
          return new AccountItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_gift is invalid. Received: " + tag);
      }
      // Example trace: R.layout.activity_main maps to 7, and (7 - 1) / 50 = 0 sends it to this
      // method. A tag of layout/activity_main_0 then yields an ActivityMainBindingImpl over that
      // view.
      case LAYOUT_ACTIVITYMAIN: {
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSPASH: {
        if("layout/activity_spash_0".equals(tag)) {
          return new ActivitySpashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spash is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYVIP: {
        if("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWELCOME: {
        if("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case LAYOUT_ADGIFTFRAG: {
        if("layout/ad_gift_frag_0".equals(tag)) {
          return new AdGiftFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_gift_frag is invalid. Received: " + tag);
      }
      case LAYOUT_ADGIFTITEM: {
        if("layout/ad_gift_item_0".equals(tag)) {
          return new AdGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_gift_item is invalid. Received: " + tag);
      }
      case LAYOUT_COINDIALOGTIP: {
        if("layout/coin_dialog_tip_0".equals(tag)) {
          return new CoinDialogTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coin_dialog_tip is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGRECOMMENDAPP: {
        if("layout/dialog_recommend_app_0".equals(tag)) {
          return new DialogRecommendAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recommend_app is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGRECOMMENDUSER: {
        if("layout/dialog_recommend_user_0".equals(tag)) {
          return new DialogRecommendUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recommend_user is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGREPORTTYPE: {
        if("layout/dialog_report_type_0".equals(tag)) {
          return new DialogReportTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_type is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGACCOUNTGIFT: {
        if("layout/frag_account_gift_0".equals(tag)) {
          return new FragAccountGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_account_gift is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGACCOUNTLIKE: {
        if("layout/frag_account_like_0".equals(tag)) {
          return new FragAccountLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_account_like is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGHOMEFILTER: {
        if("layout/frag_home_filter_0".equals(tag)) {
          return new FragHomeFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_home_filter is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGHOMEMAIN: {
        if("layout/frag_home_main_0".equals(tag)) {
          return new FragHomeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_home_main is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGHOMEMSG: {
        if("layout/frag_home_msg_0".equals(tag)) {
          return new FragHomeMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_home_msg is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGLOCATION: {
        if("layout/frag_location_0".equals(tag)) {
          return new FragLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_location is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGLOGINPRXD: {
        if("layout/frag_login_prxd_0".equals(tag)) {
          return new FragLoginPrxdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_login_prxd is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMSGCHAT: {
        if("layout/frag_msg_chat_0".equals(tag)) {
          return new FragMsgChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_msg_chat is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMSGLEAVE: {
        if("layout/frag_msg_leave_0".equals(tag)) {
          return new FragMsgLeaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_msg_leave is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMSGLEAVEDETAIL: {
        if("layout/frag_msg_leave_detail_0".equals(tag)) {
          return new FragMsgLeaveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_msg_leave_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGNOTICEACCEPT: {
        if("layout/frag_notice_accept_0".equals(tag)) {
          return new FragNoticeAcceptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_notice_accept is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGPHOTORULE: {
        if("layout/frag_photo_rule_0".equals(tag)) {
          return new FragPhotoRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_photo_rule is invalid. Received: " + tag);
      }
      // The register-step layouts are numbered 29 to 32 in alphabetical order of their names
      // (four, one, three, two), not in step order. Nothing in this class depends on step order.
      case LAYOUT_FRAGREGISTERSTEPFOUR: {
        if("layout/frag_register_step_four_0".equals(tag)) {
          return new FragRegisterStepFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_register_step_four is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGREGISTERSTEPONE: {
        if("layout/frag_register_step_one_0".equals(tag)) {
          return new FragRegisterStepOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_register_step_one is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGREGISTERSTEPTHREE: {
        if("layout/frag_register_step_three_0".equals(tag)) {
          return new FragRegisterStepThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_register_step_three is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGREGISTERSTEPTWO: {
        if("layout/frag_register_step_two_0".equals(tag)) {
          return new FragRegisterStepTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_register_step_two is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGREGISTERVERIFYEMAIL: {
        if("layout/frag_register_verify_email_0".equals(tag)) {
          return new FragRegisterVerifyEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_register_verify_email is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGREGISTERVERIFYPHONE: {
        if("layout/frag_register_verify_phone_0".equals(tag)) {
          return new FragRegisterVerifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_register_verify_phone is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGREPORTUSER: {
        if("layout/frag_report_user_0".equals(tag)) {
          return new FragReportUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_report_user is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGSETLANGUAGE: {
        if("layout/frag_set_language_0".equals(tag)) {
          return new FragSetLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_set_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGUSERAUDIT: {
        if("layout/frag_user_audit_0".equals(tag)) {
          return new FragUserAuditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_user_audit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGUSERDETAIL: {
        if("layout/frag_user_detail_0".equals(tag)) {
          return new FragUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_user_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGUSERINFOCHANGE: {
        if("layout/frag_user_info_change_0".equals(tag)) {
          return new FragUserInfoChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_user_info_change is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGUSERLOGINHOME: {
        if("layout/frag_user_login_home_0".equals(tag)) {
          return new FragUserLoginHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_user_login_home is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEDIALOGJACKPOTPRIZE: {
        if("layout/game_dialog_jackpot_prize_0".equals(tag)) {
          return new GameDialogJackpotPrizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_dialog_jackpot_prize is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEDIALOGPRIZETYPE: {
        if("layout/game_dialog_prize_type_0".equals(tag)) {
          return new GameDialogPrizeTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_dialog_prize_type is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEJACKPOTFRAG: {
        if("layout/game_jackpot_frag_0".equals(tag)) {
          return new GameJackpotFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_jackpot_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMETIGERFRAG: {
        if("layout/game_tiger_frag_0".equals(tag)) {
          return new GameTigerFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_tiger_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMETIGERFRAGFILTER: {
        if("layout/game_tiger_frag_filter_0".equals(tag)) {
          return new GameTigerFragFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_tiger_frag_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMETIGERITEMGIFT: {
        if("layout/game_tiger_item_gift_0".equals(tag)) {
          return new GameTigerItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_tiger_item_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEJACKPOT: {
        if("layout/item_game_jackpot_0".equals(tag)) {
          return new ItemGameJackpotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_jackpot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGCHATHEAD: {
        if("layout/item_msg_chat_head_0".equals(tag)) {
          return new ItemMsgChatHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_chat_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGLEAVE: {
        if("layout/item_msg_leave_0".equals(tag)) {
          return new ItemMsgLeaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_leave is invalid. Received: " + tag);
      }
      // Last case of this method, number 50. item_pop_mul, at 51, is handled by the second method.
      case  LAYOUT_ITEMMSGLIKE: {
        if("layout/item_msg_like_0".equals(tag)) {
          return new ItemMsgLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_like is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that has no case above. Numbers 1 to 50 each have a case, so a
    // call from getDataBinder never gets here. Any other number, such as 0 or 51, gets null.
    return null;
  }

  /**
   * Serves internal numbers 51 to 73 with the same tag-check-then-construct pattern as
   * internalGetViewDataBinding0. Routing depends only on (number - 1) / 50, so a case placed in
   * the wrong method is never reached. getDataBinder would send its number to the other method and
   * get null back.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Example trace: R.layout.item_pop_mul maps to 51, and (51 - 1) / 50 = 1, so the request
      // arrives here rather than in the first method.
      case  LAYOUT_ITEMPOPMUL: {
        if("layout/item_pop_mul_0".equals(tag)) {
          return new ItemPopMulBindingImpl(component, view);
        }
        // A known number with a foreign tag fails the same way as in the first method: an
        // IllegalArgumentException naming the expected layout and showing the received tag.
        throw new IllegalArgumentException("The tag for item_pop_mul is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGISTERITEM: {
        if("layout/item_register_item_0".equals(tag)) {
          return new ItemRegisterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_register_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGISTERPHOTORULE: {
        if("layout/item_register_photo_rule_0".equals(tag)) {
          return new ItemRegisterPhotoRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_register_photo_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERIMAGE: {
        if("layout/item_user_image_0".equals(tag)) {
          return new ItemUserImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPPRICE: {
        if("layout/item_vip_price_0".equals(tag)) {
          return new ItemVipPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_price is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHCONFIGFRAG: {
        if("layout/match_config_frag_0".equals(tag)) {
          return new MatchConfigFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_config_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHDIALOGREWARD: {
        if("layout/match_dialog_reward_0".equals(tag)) {
          return new MatchDialogRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_dialog_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHDIALOGSUCCESS: {
        if("layout/match_dialog_success_0".equals(tag)) {
          return new MatchDialogSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_dialog_success is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHDIALOGTIP: {
        if("layout/match_dialog_tip_0".equals(tag)) {
          return new MatchDialogTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_dialog_tip is invalid. Received: " + tag);
      }
      // Example trace: a view tagged layout/match_frag_0 resolves through getLayoutId to
      // R.layout.match_frag. That id maps to 60, (60 - 1) / 50 = 1 routes it here, and the tag
      // matches, producing a MatchFragBindingImpl.
      case  LAYOUT_MATCHFRAG: {
        if("layout/match_frag_0".equals(tag)) {
          return new MatchFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHITEMCONFIG: {
        if("layout/match_item_config_0".equals(tag)) {
          return new MatchItemConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_item_config is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYFRAGRESULT: {
        if("layout/pay_frag_result_0".equals(tag)) {
          return new PayFragResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_frag_result is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYFRAGSUCCESS: {
        if("layout/pay_frag_success_0".equals(tag)) {
          return new PayFragSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_frag_success is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYDIALOGLAYOUT: {
        if("layout/privacy_dialog_layout_0".equals(tag)) {
          return new PrivacyDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RANKFRAGLIST: {
        if("layout/rank_frag_list_0".equals(tag)) {
          return new RankFragListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_frag_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RANKLISTITEM: {
        if("layout/rank_list_item_0".equals(tag)) {
          return new RankListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REGFRAGINFOPERFECT: {
        if("layout/reg_frag_info_perfect_0".equals(tag)) {
          return new RegFragInfoPerfectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reg_frag_info_perfect is invalid. Received: " + tag);
      }
      case  LAYOUT_REGFRAGVERIFYPHONE: {
        if("layout/reg_frag_verify_phone_0".equals(tag)) {
          return new RegFragVerifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reg_frag_verify_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_SETDIALOGINPUT: {
        if("layout/set_dialog_input_0".equals(tag)) {
          return new SetDialogInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_SETFRAGABOUT: {
        if("layout/set_frag_about_0".equals(tag)) {
          return new SetFragAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_frag_about is invalid. Received: " + tag);
      }
      case  LAYOUT_SETFRAGBIND: {
        if("layout/set_frag_bind_0".equals(tag)) {
          return new SetFragBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_frag_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_SETFRAGHOME: {
        if("layout/set_frag_home_0".equals(tag)) {
          return new SetFragHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_frag_home is invalid. Received: " + tag);
      }
      // Number 73, the highest. This is the last case any current layout can reach.
      case  LAYOUT_TESTFRAG: {
        if("layout/test_frag_0".equals(tag)) {
          return new TestFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_frag is invalid. Received: " + tag);
      }
    }
    // As in the first method, each of 51 to 73 has a case, so getDataBinder never gets null from
    // here. Numbers outside that range do.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. Three checks apply in order: whether
   * layoutId belongs to this module, whether the view has a tag, and whether that tag matches the
   * layout. An unknown layout id gives null without reading the tag. A known one with no tag
   * throws RuntimeException. A known one with the wrong tag throws IllegalArgumentException from
   * the switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id that was never put. That is how a layout from
    // another module, or any unrelated id, is recognized.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. Every constant is at least 1, so a 0 from the
    // lookup skips straight to the null return.
    if(localizedLayoutId > 0) {
      // Read once and passed down, so whichever switch method runs compares against the same
      // value.
      final Object tag = view.getTag();
      // A missing tag throws rather than returning null, because the layout id was already
      // recognized. The message names no layout, so the layoutId argument is the only clue to
      // which one failed.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50; ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked numbers: 1 gives 0 / 50 = 0, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 73
      // gives 72 / 50 = 1. No current number produces any other index.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id not in INTERNAL_LAYOUT_ID_LOOKUP, and also for a method index with
    // no case above. A null return means this mapper does not handle the layout.
    return null;
  }

  /**
   * Entry point for a layout whose binding spans several root views. This mapper validates but
   * never builds here: every path ends in a null return. The only observable effect is an
   * exception when the layout is known and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view overload: a result of 0 means the layout id is unknown to this
    // mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached on every path that does not throw, whether or not the layout is known.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the R.layout resource id, the same kind of id
   * both getDataBinder overloads accept. For example, layout/rank_list_item_0 gives
   * R.layout.rank_list_item, which INTERNAL_LAYOUT_ID_LOOKUP then maps to 66.
   */
  @Override
  public int getLayoutId(String tag) {
    // The result would be 0 anyway, since the table holds no null key. Returning early also means
    // InnerLayoutIdLookup is not loaded for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer. Its 73 tag entries are
    // therefore built on the first call, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss yields 0, which is never a valid Android resource id, so 0 doubles as "unknown tag".
    // Unboxing happens only when the map returned a value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Ids 0 to 15 have names. Any
   * other id, including a negative one, returns null, because SparseArray.get returns null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call loads InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one, for layouts and variables outside this
   * package. A fresh list and fresh mapper instances are built on every call; nothing is cached
   * here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base adapters mapper comes first. The other three are the same-named mapper
    // classes from the com.dordaza account, library and mvvm packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dordaza.account.DataBinderMapperImpl());
    result.add(new com.dordaza.library.DataBinderMapperImpl());
    result.add(new com.dordaza.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids and is read only by convertBrIdToString. As a nested
   * class with its own static initializer, it builds its table on first use rather than along with
   * the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 15 with no gaps; the capacity given here is only an initial size.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 is paired with _all, the name data binding uses for a change notice that covers every
      // property of an object at once.
      sKeys.put(0, "_all");
      // Each later id names one binding variable. convertBrIdToString reports only what this table
      // holds, so changing a pair here changes the name reported for that id.
      sKeys.put(1, "image");
      sKeys.put(2, "thirdMan");
      sKeys.put(3, "item");
      sKeys.put(4, "secondMan");
      sKeys.put(5, "fm");
      sKeys.put(6, "num");
      sKeys.put(7, "click");
      sKeys.put(8, "m");
      sKeys.put(9, "filter");
      sKeys.put(10, "firstMan");
      sKeys.put(11, "me");
      sKeys.put(12, "model");
      sKeys.put(13, "man");
      sKeys.put(14, "user");
      sKeys.put(15, "selected");
    }
  }

  /**
   * Reverse table for getLayoutId, from tag string to R.layout id. Its keys must match exactly the
   * strings the switch methods compare against, and its values must be the resource ids
   * INTERNAL_LAYOUT_ID_LOOKUP holds. A typo in either place breaks the path from a tag to its
   * binding.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity only; it affects allocation, not which tags are found.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each key has the same form as the string its switch case tests. Keys must be unique,
      // because a repeated key would silently replace the earlier resource id.
      sKeys.put("layout/account_frag_my_gallery_0", com.dordaza.dilmil.android.R.layout.account_frag_my_gallery);
      sKeys.put("layout/account_frag_my_home_0", com.dordaza.dilmil.android.R.layout.account_frag_my_home);
      sKeys.put("layout/account_frag_my_profile_0", com.dordaza.dilmil.android.R.layout.account_frag_my_profile);
      sKeys.put("layout/account_frag_report_0", com.dordaza.dilmil.android.R.layout.account_frag_report);
      sKeys.put("layout/account_item_gallery_0", com.dordaza.dilmil.android.R.layout.account_item_gallery);
      sKeys.put("layout/account_item_gift_0", com.dordaza.dilmil.android.R.layout.account_item_gift);
      sKeys.put("layout/activity_main_0", com.dordaza.dilmil.android.R.layout.activity_main);
      sKeys.put("layout/activity_spash_0", com.dordaza.dilmil.android.R.layout.activity_spash);
      sKeys.put("layout/activity_vip_0", com.dordaza.dilmil.android.R.layout.activity_vip);
      sKeys.put("layout/activity_welcome_0", com.dordaza.dilmil.android.R.layout.activity_welcome);
      sKeys.put("layout/ad_gift_frag_0", com.dordaza.dilmil.android.R.layout.ad_gift_frag);
      sKeys.put("layout/ad_gift_item_0", com.dordaza.dilmil.android.R.layout.ad_gift_item);
      sKeys.put("layout/coin_dialog_tip_0", com.dordaza.dilmil.android.R.layout.coin_dialog_tip);
      sKeys.put("layout/dialog_recommend_app_0", com.dordaza.dilmil.android.R.layout.dialog_recommend_app);
      sKeys.put("layout/dialog_recommend_user_0", com.dordaza.dilmil.android.R.layout.dialog_recommend_user);
      sKeys.put("layout/dialog_report_type_0", com.dordaza.dilmil.android.R.layout.dialog_report_type);
      sKeys.put("layout/frag_account_gift_0", com.dordaza.dilmil.android.R.layout.frag_account_gift);
      sKeys.put("layout/frag_account_like_0", com.dordaza.dilmil.android.R.layout.frag_account_like);
      sKeys.put("layout/frag_home_filter_0", com.dordaza.dilmil.android.R.layout.frag_home_filter);
      sKeys.put("layout/frag_home_main_0", com.dordaza.dilmil.android.R.layout.frag_home_main);
      sKeys.put("layout/frag_home_msg_0", com.dordaza.dilmil.android.R.layout.frag_home_msg);
      sKeys.put("layout/frag_location_0", com.dordaza.dilmil.android.R.layout.frag_location);
      sKeys.put("layout/frag_login_prxd_0", com.dordaza.dilmil.android.R.layout.frag_login_prxd);
      sKeys.put("layout/frag_msg_chat_0", com.dordaza.dilmil.android.R.layout.frag_msg_chat);
      sKeys.put("layout/frag_msg_leave_0", com.dordaza.dilmil.android.R.layout.frag_msg_leave);
      sKeys.put("layout/frag_msg_leave_detail_0", com.dordaza.dilmil.android.R.layout.frag_msg_leave_detail);
      sKeys.put("layout/frag_notice_accept_0", com.dordaza.dilmil.android.R.layout.frag_notice_accept);
      sKeys.put("layout/frag_photo_rule_0", com.dordaza.dilmil.android.R.layout.frag_photo_rule);
      sKeys.put("layout/frag_register_step_four_0", com.dordaza.dilmil.android.R.layout.frag_register_step_four);
      sKeys.put("layout/frag_register_step_one_0", com.dordaza.dilmil.android.R.layout.frag_register_step_one);
      sKeys.put("layout/frag_register_step_three_0", com.dordaza.dilmil.android.R.layout.frag_register_step_three);
      sKeys.put("layout/frag_register_step_two_0", com.dordaza.dilmil.android.R.layout.frag_register_step_two);
      sKeys.put("layout/frag_register_verify_email_0", com.dordaza.dilmil.android.R.layout.frag_register_verify_email);
      sKeys.put("layout/frag_register_verify_phone_0", com.dordaza.dilmil.android.R.layout.frag_register_verify_phone);
      sKeys.put("layout/frag_report_user_0", com.dordaza.dilmil.android.R.layout.frag_report_user);
      sKeys.put("layout/frag_set_language_0", com.dordaza.dilmil.android.R.layout.frag_set_language);
      sKeys.put("layout/frag_user_audit_0", com.dordaza.dilmil.android.R.layout.frag_user_audit);
      sKeys.put("layout/frag_user_detail_0", com.dordaza.dilmil.android.R.layout.frag_user_detail);
      sKeys.put("layout/frag_user_info_change_0", com.dordaza.dilmil.android.R.layout.frag_user_info_change);
      sKeys.put("layout/frag_user_login_home_0", com.dordaza.dilmil.android.R.layout.frag_user_login_home);
      sKeys.put("layout/game_dialog_jackpot_prize_0", com.dordaza.dilmil.android.R.layout.game_dialog_jackpot_prize);
      sKeys.put("layout/game_dialog_prize_type_0", com.dordaza.dilmil.android.R.layout.game_dialog_prize_type);
      sKeys.put("layout/game_jackpot_frag_0", com.dordaza.dilmil.android.R.layout.game_jackpot_frag);
      sKeys.put("layout/game_tiger_frag_0", com.dordaza.dilmil.android.R.layout.game_tiger_frag);
      sKeys.put("layout/game_tiger_frag_filter_0", com.dordaza.dilmil.android.R.layout.game_tiger_frag_filter);
      sKeys.put("layout/game_tiger_item_gift_0", com.dordaza.dilmil.android.R.layout.game_tiger_item_gift);
      sKeys.put("layout/item_game_jackpot_0", com.dordaza.dilmil.android.R.layout.item_game_jackpot);
      sKeys.put("layout/item_msg_chat_head_0", com.dordaza.dilmil.android.R.layout.item_msg_chat_head);
      sKeys.put("layout/item_msg_leave_0", com.dordaza.dilmil.android.R.layout.item_msg_leave);
      sKeys.put("layout/item_msg_like_0", com.dordaza.dilmil.android.R.layout.item_msg_like);
      sKeys.put("layout/item_pop_mul_0", com.dordaza.dilmil.android.R.layout.item_pop_mul);
      sKeys.put("layout/item_register_item_0", com.dordaza.dilmil.android.R.layout.item_register_item);
      sKeys.put("layout/item_register_photo_rule_0", com.dordaza.dilmil.android.R.layout.item_register_photo_rule);
      sKeys.put("layout/item_user_image_0", com.dordaza.dilmil.android.R.layout.item_user_image);
      sKeys.put("layout/item_vip_price_0", com.dordaza.dilmil.android.R.layout.item_vip_price);
      sKeys.put("layout/match_config_frag_0", com.dordaza.dilmil.android.R.layout.match_config_frag);
      sKeys.put("layout/match_dialog_reward_0", com.dordaza.dilmil.android.R.layout.match_dialog_reward);
      sKeys.put("layout/match_dialog_success_0", com.dordaza.dilmil.android.R.layout.match_dialog_success);
      sKeys.put("layout/match_dialog_tip_0", com.dordaza.dilmil.android.R.layout.match_dialog_tip);
      sKeys.put("layout/match_frag_0", com.dordaza.dilmil.android.R.layout.match_frag);
      sKeys.put("layout/match_item_config_0", com.dordaza.dilmil.android.R.layout.match_item_config);
      sKeys.put("layout/pay_frag_result_0", com.dordaza.dilmil.android.R.layout.pay_frag_result);
      sKeys.put("layout/pay_frag_success_0", com.dordaza.dilmil.android.R.layout.pay_frag_success);
      sKeys.put("layout/privacy_dialog_layout_0", com.dordaza.dilmil.android.R.layout.privacy_dialog_layout);
      sKeys.put("layout/rank_frag_list_0", com.dordaza.dilmil.android.R.layout.rank_frag_list);
      sKeys.put("layout/rank_list_item_0", com.dordaza.dilmil.android.R.layout.rank_list_item);
      sKeys.put("layout/reg_frag_info_perfect_0", com.dordaza.dilmil.android.R.layout.reg_frag_info_perfect);
      sKeys.put("layout/reg_frag_verify_phone_0", com.dordaza.dilmil.android.R.layout.reg_frag_verify_phone);
      sKeys.put("layout/set_dialog_input_0", com.dordaza.dilmil.android.R.layout.set_dialog_input);
      sKeys.put("layout/set_frag_about_0", com.dordaza.dilmil.android.R.layout.set_frag_about);
      sKeys.put("layout/set_frag_bind_0", com.dordaza.dilmil.android.R.layout.set_frag_bind);
      sKeys.put("layout/set_frag_home_0", com.dordaza.dilmil.android.R.layout.set_frag_home);
      // Last entry, making 73 keys in all, one per internal number. Every layout that
      // getDataBinder can build is therefore also reachable from its tag through getLayoutId.
      sKeys.put("layout/test_frag_0", com.dordaza.dilmil.android.R.layout.test_frag);
    }
  }
}
