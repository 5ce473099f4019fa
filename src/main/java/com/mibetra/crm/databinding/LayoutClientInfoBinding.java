/*
 * Holds direct references to the views of the client info layout so callers can read and set them
 * without searching the hierarchy. The inflate methods build the hierarchy from
 * R.layout.layout_client_info and pass its root to bind. bind looks up each required view by ID in
 * a fixed order and passes all of them to the constructor. If any lookup returns null, bind stops
 * at that view and throws a NullPointerException naming its resource, so a binding only exists
 * when every view it looks up was found.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.textview.LimitEditText;

/**
 * The class is final and its fields are public and final, so a binding is a fixed set of
 * references into one inflated hierarchy. Inflating again yields a new binding over new view
 * objects rather than updating this one.
 */
public final class LayoutClientInfoBinding implements ViewBinding {
   /**
    * Root of the inflated layout, returned by getRoot. bind casts whatever view it receives to
    * NestedScrollView, so binding a view of another type fails with ClassCastException, and only
    * after all lookups have succeeded.
    */
   @NonNull
   public final NestedScrollView rootView;

   /**
    * Like every view field below, this is non-null whenever the object comes from bind, because
    * bind throws before calling the constructor if any lookup fails.
    */
   @NonNull
   public final LinearLayout accountLevelView;

   /**
    * The fields hold the same view objects that are in the hierarchy, not copies, so a change made
    * through a field changes what is displayed.
    */
   @NonNull
   public final ImageView clientAccountImg;

   @NonNull
   public final TextView clientAccountLevel;

   @NonNull
   public final LinearLayout clientAccountLevelLayout;

   @NonNull
   public final TextView clientAddress;

   @NonNull
   public final TextView clientAddressTab;

   @NonNull
   public final TextView clientCharacter;

   @NonNull
   public final TextView clientCharacterTab;

   /**
    * Declared as LimitEditText rather than EditText, so code using this field can call methods
    * specific to that class; the same holds for the other LimitEditText fields.
    */
   @NonNull
   public final LimitEditText clientCompanyName;

   @NonNull
   public final TextView clientCompanyNameTab;

   @NonNull
   public final TextView clientCustomerTag;

   @NonNull
   public final TextView clientCustomerTagContent;

   @NonNull
   public final LinearLayout clientCustomerTagLayout;

   @NonNull
   public final TextView clientDecision;

   @NonNull
   public final TextView clientDecisionTab;

   @NonNull
   public final TextView clientDisturbNameTab;

   @NonNull
   public final CheckBox clientDoNotDisturb;

   @NonNull
   public final EditText clientFloor;

   @NonNull
   public final TextView clientGetContract;

   @NonNull
   public final LimitEditText clientHouseNumber;

   @NonNull
   public final TextView clientInfoAddPhone;

   /**
    * Typed as plain View, so bind accepts a view of any class under this ID.
    */
   @NonNull
   public final View clientInfoAddPhoneAlpha;

   @NonNull
   public final LinearLayout clientInfoAddPhoneContainer;

   @NonNull
   public final LinearLayout clientInfoAddPhoneLayout;

   @NonNull
   public final LinearLayout clientInfoAreaLayout;

   @NonNull
   public final View clientInfoAssistAlpha;

   @NonNull
   public final TextView clientInfoAssistContract;

   @NonNull
   public final LinearLayout clientInfoAssistContractContainer;

   @NonNull
   public final LinearLayout clientInfoAssistContractLayout;

   @NonNull
   public final TextView clientInfoCity;

   @NonNull
   public final TextView clientInfoCityTab;

   @NonNull
   public final LinearLayout clientInfoConfigContainer;

   @NonNull
   public final LinearLayout clientInfoConfigLayout;

   @NonNull
   public final LimitEditText clientInfoNote;

   @NonNull
   public final LinearLayout clientInfoNoteLayout;

   @NonNull
   public final TextView clientInfoNoteNum;

   @NonNull
   public final TextView clientInfoNoteTotalNum;

   @NonNull
   public final TextView clientIntention;

   @NonNull
   public final TextView clientIntentionTab;

   @NonNull
   public final LimitEditText clientName;

   @NonNull
   public final TextView clientNameTab;

   @NonNull
   public final EditText clientPhone;

   @NonNull
   public final TextView clientPhoneTab;

   @NonNull
   public final LinearLayout clientSelectAddress;

   @NonNull
   public final LinearLayout clientSelectCharacter;

   @NonNull
   public final LinearLayout clientSelectDecision;

   @NonNull
   public final LinearLayout clientSelectIntention;

   @NonNull
   public final EditText clientSelectMobaiEdit;

   @NonNull
   public final TextView clientSelectMobaiNumber;

   /**
    * A RecyclerView shows nothing until a caller gives it an adapter and a layout manager; the
    * binding only supplies the reference.
    */
   @NonNull
   public final RecyclerView clientSelectMobaiRv;

   @NonNull
   public final LinearLayout clientSelectMobaiTab;

   @NonNull
   public final LinearLayout clientSelectSource;

   @NonNull
   public final TextView clientSource;

   @NonNull
   public final ImageView clientSourceImg;

   @NonNull
   public final TextView clientSourceTab;

   @NonNull
   public final LimitEditText clientWechatName;

   @NonNull
   public final TextView clientWechatNameTab;

   @NonNull
   public final LinearLayout llFloorTitle;

   @NonNull
   public final TextView tvHouseNumber;

   public LayoutClientInfoBinding(@NonNull NestedScrollView rootView,
       @NonNull LinearLayout linearLayoutFirst, @NonNull ImageView imageViewFirst,
       @NonNull TextView textViewFirst, @NonNull LinearLayout linearLayoutSecond,
       @NonNull TextView textViewSecond, @NonNull TextView textViewThird,
       @NonNull TextView textViewFourth, @NonNull TextView textViewFifth,
       @NonNull TextView textViewSixth, @NonNull LimitEditText limitEditTextFirst,
       @NonNull TextView textViewSeventh, @NonNull TextView textViewEighth,
       @NonNull TextView textViewNinth, @NonNull LinearLayout linearLayoutThird,
       @NonNull TextView textViewTenth, @NonNull TextView textViewEleventh,
       @NonNull TextView textViewTwelfth, @NonNull CheckBox checkBox,
       @NonNull EditText editTextFirst, @NonNull TextView textViewThirteenth,
       @NonNull TextView textViewFourteenth, @NonNull LimitEditText limitEditTextSecond,
       @NonNull TextView textViewFifteenth, @NonNull View viewFirst,
       @NonNull LinearLayout linearLayoutFourth, @NonNull LinearLayout linearLayoutFifth,
       @NonNull LinearLayout linearLayoutSixth, @NonNull View viewSecond,
       @NonNull TextView textViewSixteenth, @NonNull LinearLayout linearLayoutSeventh,
       @NonNull LinearLayout linearLayoutEighth, @NonNull TextView textViewSeventeenth,
       @NonNull TextView textViewEighteenth, @NonNull LinearLayout linearLayoutNinth,
       @NonNull LinearLayout linearLayoutTenth, @NonNull LimitEditText limitEditTextThird,
       @NonNull LinearLayout linearLayoutEleventh, @NonNull TextView textViewNineteenth,
       @NonNull TextView textViewTwentieth, @NonNull TextView textViewTwentyFirst,
       @NonNull TextView textViewTwentySecond, @NonNull TextView textViewTwentyThird,
       @NonNull LimitEditText limitEditTextFourth, @NonNull TextView textViewTwentyFourth,
       @NonNull EditText editTextSecond, @NonNull TextView textViewTwentyFifth,
       @NonNull LinearLayout linearLayoutTwelfth, @NonNull LinearLayout linearLayoutThirteenth,
       @NonNull LinearLayout linearLayoutFourteenth, @NonNull LinearLayout linearLayoutFifteenth,
       @NonNull EditText editTextThird, @NonNull TextView textViewTwentySixth,
       @NonNull RecyclerView fragmentClientInfoRecyclerView,
       @NonNull LinearLayout linearLayoutSixteenth, @NonNull TextView textViewTwentySeventh,
       @NonNull LinearLayout linearLayoutSeventeenth, @NonNull TextView textViewTwentyEighth,
       @NonNull ImageView imageViewSecond, @NonNull TextView textViewTwentyNinth,
       @NonNull LimitEditText limitEditTextfifth, @NonNull TextView textViewThirtieth,
       @NonNull LinearLayout linearLayoutEighteenth, @NonNull TextView textViewThirtyFirst) {
    this.rootView = rootView;
    // Each assignment pairs a positional parameter with a field. The parameter names give only
    // type and position, so the field on the left is the only thing that says what each view is.
    this.accountLevelView = linearLayoutFirst;
    this.clientAccountImg = imageViewFirst;
    this.clientAccountLevel = textViewFirst;
    this.clientAccountLevelLayout = linearLayoutSecond;
    this.clientAddress = textViewThird;
    this.clientAddressTab = textViewFourth;
    this.clientCharacter = textViewFifth;
    this.clientCharacterTab = textViewSixth;
    this.clientCompanyName = limitEditTextFirst;
    this.clientCompanyNameTab = textViewSeventh;
    this.clientCustomerTag = textViewEighth;
    this.clientCustomerTagContent = textViewNinth;
    this.clientCustomerTagLayout = linearLayoutThird;
    this.clientDecision = textViewTenth;
    this.clientDecisionTab = textViewEleventh;
    this.clientDisturbNameTab = textViewTwelfth;
    this.clientDoNotDisturb = checkBox;
    this.clientFloor = editTextFirst;
    this.clientGetContract = textViewFourteenth;
    this.clientHouseNumber = limitEditTextSecond;
    this.clientInfoAddPhone = textViewFifteenth;
    this.clientInfoAddPhoneAlpha = viewFirst;
    this.clientInfoAddPhoneContainer = linearLayoutFourth;
    this.clientInfoAddPhoneLayout = linearLayoutFifth;
    this.clientInfoAreaLayout = linearLayoutSixth;
    this.clientInfoAssistAlpha = viewSecond;
    this.clientInfoAssistContract = textViewSixteenth;
    this.clientInfoAssistContractContainer = linearLayoutSeventh;
    this.clientInfoAssistContractLayout = linearLayoutEighth;
    this.clientInfoCity = textViewSeventeenth;
    this.clientInfoCityTab = textViewEighteenth;
    this.clientInfoConfigContainer = linearLayoutNinth;
    this.clientInfoConfigLayout = linearLayoutTenth;
    this.clientInfoNote = limitEditTextThird;
    this.clientInfoNoteLayout = linearLayoutEleventh;
    this.clientInfoNoteNum = textViewNineteenth;
    this.clientInfoNoteTotalNum = textViewTwentyFirst;
    this.clientIntention = textViewTwentySecond;
    this.clientIntentionTab = textViewTwentyThird;
    this.clientName = limitEditTextFourth;
    this.clientNameTab = textViewTwentyFourth;
    this.clientPhone = editTextSecond;
    this.clientPhoneTab = textViewTwentyFifth;
    this.clientSelectAddress = linearLayoutTwelfth;
    this.clientSelectCharacter = linearLayoutThirteenth;
    this.clientSelectDecision = linearLayoutFourteenth;
    this.clientSelectIntention = linearLayoutFifteenth;
    this.clientSelectMobaiEdit = editTextThird;
    this.clientSelectMobaiNumber = textViewTwentySixth;
    this.clientSelectMobaiRv = fragmentClientInfoRecyclerView;
    this.clientSelectMobaiTab = linearLayoutSixteenth;
    this.clientSelectSource = linearLayoutSeventeenth;
    this.clientSource = textViewTwentyEighth;
    this.clientSourceImg = imageViewSecond;
    this.clientSourceTab = textViewTwentyNinth;
    this.clientWechatName = limitEditTextfifth;
    this.clientWechatNameTab = textViewThirtieth;
    this.llFloorTitle = linearLayoutEighteenth;
    this.tvHouseNumber = textViewThirtyFirst;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get a NestedScrollView without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, the inflater ignores the root's
   * layout_ attributes; use the three-argument form when the result will go into a known
   * container.
   */
  @NonNull
  public static LayoutClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, the code calls
   * parent.addView directly.
   */
  @NonNull
  public static LayoutClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent's type while leaving attachment to the lines below. The returned value is then
    // the inflated root, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_client_info, parent, false);
    // Attaching only after inflation keeps root pointing at the new layout; addView without an
    // index places it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Can wrap a hierarchy inflated elsewhere, provided it contains every ID looked up below and its
   * root is a NestedScrollView. findViewById checks rootView itself and then searches its
   * descendants depth-first. An ID inside a nested included layout therefore counts, and when two
   * views share an ID, the first match of that search is used.
   */
  @NonNull
  public static LayoutClientInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still in scope after a break. At
    // that point it holds the ID of the lookup that failed.
    int id;
    // A labeled block, not a loop. break missingId jumps past its closing brace to the error path,
    // while a full pass ends in the return inside the block and never reaches the code after it.
    missingId: {
      id = 2131230785;
      // Lookups run one at a time in this fixed order and stop at the first null. If several views
      // are absent, only the earliest appears in the message: with the views for 2131230925 and
      // 2131230983 both missing, id stops at 2131230925 and only that one is named.
      LinearLayout linearLayoutFirst = rootView.findViewById(id);
      if (linearLayoutFirst == null) {
        break missingId;
      }

      id = 2131230915;
      ImageView imageViewFirst = rootView.findViewById(id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = 2131230916;
      TextView textViewFirst = rootView.findViewById(id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = 2131230917;
      LinearLayout linearLayoutSecond = rootView.findViewById(id);
      if (linearLayoutSecond == null) {
        break missingId;
      }

      id = 2131230918;
      TextView textViewSecond = rootView.findViewById(id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = 2131230919;
      TextView textViewThird = rootView.findViewById(id);
      if (textViewThird == null) {
        break missingId;
      }

      id = 2131230920;
      TextView textViewFourth = rootView.findViewById(id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = 2131230923;
      TextView textViewFifth = rootView.findViewById(id);
      if (textViewFifth == null) {
        break missingId;
      }

      id = 2131230924;
      TextView textViewSixth = rootView.findViewById(id);
      if (textViewSixth == null) {
        break missingId;
      }

      id = 2131230925;
      // findViewById is generic, so the cast to LimitEditText happens at this assignment. A view
      // of another class under this ID throws ClassCastException here instead of reaching the null
      // check.
      LimitEditText limitEditTextFirst = rootView.findViewById(id);
      if (limitEditTextFirst == null) {
        break missingId;
      }

      id = 2131230926;
      TextView textViewSeventh = rootView.findViewById(id);
      if (textViewSeventh == null) {
        break missingId;
      }

      id = 2131230927;
      TextView textViewEighth = rootView.findViewById(id);
      if (textViewEighth == null) {
        break missingId;
      }

      id = 2131230928;
      TextView textViewNinth = rootView.findViewById(id);
      if (textViewNinth == null) {
        break missingId;
      }

      id = 2131230929;
      LinearLayout linearLayoutThird = rootView.findViewById(id);
      if (linearLayoutThird == null) {
        break missingId;
      }

      id = 2131230930;
      TextView textViewTenth = rootView.findViewById(id);
      if (textViewTenth == null) {
        break missingId;
      }

      id = 2131230931;
      TextView textViewEleventh = rootView.findViewById(id);
      if (textViewEleventh == null) {
        break missingId;
      }

      id = 2131230933;
      TextView textViewTwelfth = rootView.findViewById(id);
      if (textViewTwelfth == null) {
        break missingId;
      }

      id = 2131230934;
      // The same type rule applies to CheckBox: a CheckBox or a subclass passes, and anything else
      // throws ClassCastException before the null check.
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131230935;
      EditText editTextFirst = rootView.findViewById(id);
      if (editTextFirst == null) {
        break missingId;
      }

      id = 2131230936;
      TextView textViewThirteenth = rootView.findViewById(id);
      if (textViewThirteenth == null) {
        break missingId;
      }

      id = 2131230937;
      TextView textViewFourteenth = rootView.findViewById(id);
      if (textViewFourteenth == null) {
        break missingId;
      }

      id = 2131230939;
      LimitEditText limitEditTextSecond = rootView.findViewById(id);
      if (limitEditTextSecond == null) {
        break missingId;
      }

      id = 2131230940;
      TextView textViewFifteenth = rootView.findViewById(id);
      if (textViewFifteenth == null) {
        break missingId;
      }

      id = 2131230941;
      // Declared as plain View, so this lookup can fail only when the view is absent, never
      // because of its class.
      View viewFirst = rootView.findViewById(id);
      if (viewFirst == null) {
        break missingId;
      }

      id = 2131230942;
      LinearLayout linearLayoutFourth = rootView.findViewById(id);
      if (linearLayoutFourth == null) {
        break missingId;
      }

      id = 2131230943;
      LinearLayout linearLayoutFifth = rootView.findViewById(id);
      if (linearLayoutFifth == null) {
        break missingId;
      }

      id = 2131230944;
      LinearLayout linearLayoutSixth = rootView.findViewById(id);
      if (linearLayoutSixth == null) {
        break missingId;
      }

      id = 2131230945;
      View viewSecond = rootView.findViewById(id);
      if (viewSecond == null) {
        break missingId;
      }

      id = 2131230946;
      TextView textViewSixteenth = rootView.findViewById(id);
      if (textViewSixteenth == null) {
        break missingId;
      }

      id = 2131230947;
      LinearLayout linearLayoutSeventh = rootView.findViewById(id);
      if (linearLayoutSeventh == null) {
        break missingId;
      }

      id = 2131230948;
      LinearLayout linearLayoutEighth = rootView.findViewById(id);
      if (linearLayoutEighth == null) {
        break missingId;
      }

      id = 2131230950;
      TextView textViewSeventeenth = rootView.findViewById(id);
      if (textViewSeventeenth == null) {
        break missingId;
      }

      id = 2131230951;
      TextView textViewEighteenth = rootView.findViewById(id);
      if (textViewEighteenth == null) {
        break missingId;
      }

      id = 2131230952;
      LinearLayout linearLayoutNinth = rootView.findViewById(id);
      if (linearLayoutNinth == null) {
        break missingId;
      }

      id = 2131230953;
      LinearLayout linearLayoutTenth = rootView.findViewById(id);
      if (linearLayoutTenth == null) {
        break missingId;
      }

      id = 2131230955;
      LimitEditText limitEditTextThird = rootView.findViewById(id);
      if (limitEditTextThird == null) {
        break missingId;
      }

      id = 2131230956;
      LinearLayout linearLayoutEleventh = rootView.findViewById(id);
      if (linearLayoutEleventh == null) {
        break missingId;
      }

      id = 2131230957;
      TextView textViewNineteenth = rootView.findViewById(id);
      if (textViewNineteenth == null) {
        break missingId;
      }

      id = 2131230958;
      TextView textViewTwentieth = rootView.findViewById(id);
      if (textViewTwentieth == null) {
        break missingId;
      }

      id = 2131230959;
      TextView textViewTwentyFirst = rootView.findViewById(id);
      if (textViewTwentyFirst == null) {
        break missingId;
      }

      id = 2131230960;
      TextView textViewTwentySecond = rootView.findViewById(id);
      if (textViewTwentySecond == null) {
        break missingId;
      }

      id = 2131230961;
      TextView textViewTwentyThird = rootView.findViewById(id);
      if (textViewTwentyThird == null) {
        break missingId;
      }

      id = 2131230962;
      LimitEditText limitEditTextFourth = rootView.findViewById(id);
      if (limitEditTextFourth == null) {
        break missingId;
      }

      id = 2131230963;
      TextView textViewTwentyFourth = rootView.findViewById(id);
      if (textViewTwentyFourth == null) {
        break missingId;
      }

      id = 2131230965;
      EditText editTextSecond = rootView.findViewById(id);
      if (editTextSecond == null) {
        break missingId;
      }

      id = 2131230966;
      TextView textViewTwentyFifth = rootView.findViewById(id);
      if (textViewTwentyFifth == null) {
        break missingId;
      }

      id = 2131230969;
      LinearLayout linearLayoutTwelfth = rootView.findViewById(id);
      if (linearLayoutTwelfth == null) {
        break missingId;
      }

      id = 2131230970;
      LinearLayout linearLayoutThirteenth = rootView.findViewById(id);
      if (linearLayoutThirteenth == null) {
        break missingId;
      }

      id = 2131230971;
      LinearLayout linearLayoutFourteenth = rootView.findViewById(id);
      if (linearLayoutFourteenth == null) {
        break missingId;
      }

      id = 2131230972;
      LinearLayout linearLayoutFifteenth = rootView.findViewById(id);
      if (linearLayoutFifteenth == null) {
        break missingId;
      }

      id = 2131230973;
      EditText editTextThird = rootView.findViewById(id);
      if (editTextThird == null) {
        break missingId;
      }

      id = 2131230974;
      TextView textViewTwentySixth = rootView.findViewById(id);
      if (textViewTwentySixth == null) {
        break missingId;
      }

      id = 2131230975;
      // A view under this ID that is not a RecyclerView or a subclass fails with
      // ClassCastException at this assignment.
      RecyclerView fragmentClientInfoRecyclerView = rootView.findViewById(id);
      if (fragmentClientInfoRecyclerView == null) {
        break missingId;
      }

      id = 2131230976;
      LinearLayout linearLayoutSixteenth = rootView.findViewById(id);
      if (linearLayoutSixteenth == null) {
        break missingId;
      }

      id = 2131230977;
      TextView textViewTwentySeventh = rootView.findViewById(id);
      if (textViewTwentySeventh == null) {
        break missingId;
      }

      id = 2131230978;
      LinearLayout linearLayoutSeventeenth = rootView.findViewById(id);
      if (linearLayoutSeventeenth == null) {
        break missingId;
      }

      id = 2131230979;
      TextView textViewTwentyEighth = rootView.findViewById(id);
      if (textViewTwentyEighth == null) {
        break missingId;
      }

      id = 2131230980;
      ImageView imageViewSecond = rootView.findViewById(id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = 2131230981;
      TextView textViewTwentyNinth = rootView.findViewById(id);
      if (textViewTwentyNinth == null) {
        break missingId;
      }

      id = 2131230982;
      LimitEditText limitEditTextfifth = rootView.findViewById(id);
      if (limitEditTextfifth == null) {
        break missingId;
      }

      id = 2131230983;
      TextView textViewThirtieth = rootView.findViewById(id);
      if (textViewThirtieth == null) {
        break missingId;
      }

      // These IDs are matched exactly, like the others. findViewById does not depend on IDs being
      // close in value or in any order.
      id = 2131231359;
      LinearLayout linearLayoutEighteenth = rootView.findViewById(id);
      if (linearLayoutEighteenth == null) {
        break missingId;
      }

      id = 2131231937;
      TextView textViewThirtyFirst = rootView.findViewById(id);
      if (textViewThirtyFirst == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after the
      // searches, so a root of the wrong type is reported only once every ID has been found. The
      // arguments follow the constructor's parameter order one for one.
      return new LayoutClientInfoBinding((NestedScrollView) rootView, linearLayoutFirst,
          imageViewFirst, textViewFirst, linearLayoutSecond, textViewSecond, textViewThird,
          textViewFourth, textViewFifth, textViewSixth, limitEditTextFirst, textViewSeventh,
          textViewEighth, textViewNinth, linearLayoutThird, textViewTenth, textViewEleventh,
          textViewTwelfth, checkBox, editTextFirst, textViewThirteenth, textViewFourteenth,
          limitEditTextSecond, textViewFifteenth, viewFirst, linearLayoutFourth,
          linearLayoutFifth, linearLayoutSixth, viewSecond, textViewSixteenth,
          linearLayoutSeventh, linearLayoutEighth, textViewSeventeenth, textViewEighteenth,
          linearLayoutNinth, linearLayoutTenth, limitEditTextThird, linearLayoutEleventh,
          textViewNineteenth, textViewTwentieth, textViewTwentyFirst, textViewTwentySecond,
          textViewTwentyThird, limitEditTextFourth, textViewTwentyFourth, editTextSecond,
          textViewTwentyFifth, linearLayoutTwelfth, linearLayoutThirteenth,
          linearLayoutFourteenth, linearLayoutFifteenth, editTextThird, textViewTwentySixth,
          fragmentClientInfoRecyclerView, linearLayoutSixteenth, textViewTwentySeventh,
          linearLayoutSeventeenth, textViewTwentyEighth, imageViewSecond, textViewTwentyNinth,
          limitEditTextfifth, textViewThirtieth, linearLayoutEighteenth, textViewThirtyFirst);
    }
    // Reached only through a break, with id still holding the ID that failed. getResourceName
    // turns it into its package:type/entry name, so a failure at 2131230925 reports the name
    // registered for that ID rather than the number. If the ID has no entry in these resources,
    // getResourceName throws Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return contract, so callers see
    // the failure at bind time rather than through a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
