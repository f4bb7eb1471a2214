/*
 * Maps layout resource ids to binding objects for the data binding library, and maps tags and
 * numeric ids back to names. getDataBinder takes a layout id and an inflated root view. It checks
 * the view's tag against the one string that layout is expected to carry, then builds the matching
 * binding class from the given component and view. getLayoutId turns such a tag string back into
 * its layout id. convertBrIdToString turns a small integer id into a property name using a fixed
 * lookup table. The two switch methods cover the same layouts, so adding or renaming a layout
 * means editing both tables and the matching import.
 */
package android.databinding;

import android.view.View;

import com.valratro.aqa.databinding.ActivityAddCardBinding;
import com.valratro.aqa.databinding.ActivityAddPaymentMethodBinding;
import com.valratro.aqa.databinding.ActivityCallServeyBinding;
import com.valratro.aqa.databinding.ActivityDiscoverBinding;
import com.valratro.aqa.databinding.ActivityMyRitualsDetailsBinding;
import com.valratro.aqa.databinding.ActivityMyStoriesDetailsBinding;
import com.valratro.aqa.databinding.ActivityPaymentMethodBinding;
import com.valratro.aqa.databinding.ActivityRitualInputBinding;
import com.valratro.aqa.databinding.ActivityRitualMessageBinding;
import com.valratro.aqa.databinding.ActivityRitualsDescriptionBinding;
import com.valratro.aqa.databinding.ActivitySelectAdvisorBinding;
import com.valratro.aqa.databinding.AdvisorFragmentBinding;
import com.valratro.aqa.databinding.DialogCallServeyConfirmationBinding;
import com.valratro.aqa.databinding.DialogDeletePaymentBinding;
import com.valratro.aqa.databinding.DialogInfoBinding;
import com.valratro.aqa.databinding.DialogPaymentConfirmBinding;
import com.valratro.aqa.databinding.DialogPaymentInfoBinding;
import com.valratro.aqa.databinding.DialogPaymentRequiredBinding;
import com.valratro.aqa.databinding.DialogProductListBinding;
import com.valratro.aqa.databinding.FragmentAdvisorAboutMeBinding;
import com.valratro.aqa.databinding.FragmentAdvisorsBinding;
import com.valratro.aqa.databinding.FragmentMyRitualsBinding;
import com.valratro.aqa.databinding.FragmentMyStoriesBinding;
import com.valratro.aqa.databinding.FragmentRitualsShopBinding;
import com.valratro.aqa.databinding.FragmentShopBinding;
import com.valratro.aqa.databinding.FragmentTimelineBinding;
import com.valratro.aqa.databinding.ListAdvisorBinding;
import com.valratro.aqa.databinding.ListAdyenPurchaseItemBinding;
import com.valratro.aqa.databinding.ListAnswerBinding;
import com.valratro.aqa.databinding.ListDiscoverBinding;
import com.valratro.aqa.databinding.ListPaymentMethodBinding;
import com.valratro.aqa.databinding.ListProductItemBinding;
import com.valratro.aqa.databinding.ListProductSectionSectionsBinding;
import com.valratro.aqa.databinding.ListPurchaseGroupBinding;
import com.valratro.aqa.databinding.ListPurchaseItemBinding;
import com.valratro.aqa.databinding.ListQuestionBinding;
import com.valratro.aqa.databinding.ListRitualBigBinding;
import com.valratro.aqa.databinding.ListRitualSmallBinding;
import com.valratro.aqa.databinding.ListRitualSpecialOfferBinding;
import com.valratro.aqa.databinding.ListSelectAddPaymentMethodBinding;
import com.valratro.aqa.databinding.RitualInput2ImagesBinding;
import com.valratro.aqa.databinding.RitualInputBirthDateBinding;
import com.valratro.aqa.databinding.RitualInputGenderBinding;
import com.valratro.aqa.databinding.RitualInputOneImageBinding;
import com.valratro.aqa.databinding.RitualInputTextBinding;

/**
 * Subclass of the library's DataBinderMapper with no instance fields; its methods read only their
 * parameters and the static key table in InnerBrLookup, so all per-layout knowledge lives in the
 * switch tables below.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Takes no arguments and sets nothing up, since none of the lookups need prepared state.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Returns a new binding for a single-root layout, or null when layoutId is not one of the
   * layouts in the switch. For a known id, the view's tag must be exactly the String
   * "layout/<name>_0" for that layout. A missing tag throws RuntimeException and any other tag
   * throws IllegalArgumentException. For known ids the caller therefore gets a binding or an
   * exception, never null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Each case is a braced block so that every branch can declare its own local named tag. Every
    // branch ends in a return or a throw, so none falls through into the next case or down to the
    // null return after the switch.
    switch(layoutId) {
      // Example: layoutId activity_add_card with view tag "layout/activity_add_card_0" returns a
      // new ActivityAddCardBinding on that view. A view tagged
      // "layout/activity_add_payment_method_0" passed with this same id throws, because each case
      // accepts only its own layout's tag.
      case  com.valratro.aqa.R.layout.activity_add_card:{
        // Reads the tag once into a final local, so the null check, the comparison and the error
        // message all see the same value.
        final Object tag = view.getTag();
        // Null is rejected before the comparison. Without this check, equals would return false
        // and the caller would get the generic invalid-tag error instead of the specific
        // missing-tag one.
        if(tag == null) {
          // This is a plain RuntimeException, a different type from the invalid-tag error below. A
          // handler catching only IllegalArgumentException will see the wrong-tag case but not the
          // missing-tag case.
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so the test works on any Object tag. A tag that
        // is not a String is never equal, even if its toString prints the same text, so it falls
        // through to the throw. Only the _0 suffix is accepted.
        if ("layout/activity_add_card_0".equals(tag)) {
          // The component is passed through unchanged, even when null; this method neither reads
          // nor checks it.
          return new ActivityAddCardBinding(bindingComponent, view);
        }
        // String concatenation calls the tag's toString, so the message shows whatever object was
        // found. The layout name in the text is fixed per case, which tells the reader which
        // branch rejected the view.
        throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.activity_add_payment_method:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_add_payment_method_0".equals(tag)) {
          return new ActivityAddPaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_payment_method is invalid. Received: " + tag);
      }
      // The layout name appears verbatim in four places here: the resource id, the tag literal,
      // the binding class name and the error text. Renaming the layout means changing all four,
      // plus the matching entry in getLayoutId.
      case  com.valratro.aqa.R.layout.activity_call_servey:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_call_servey_0".equals(tag)) {
          return new ActivityCallServeyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_servey is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.activity_discover:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_discover_0".equals(tag)) {
          return new ActivityDiscoverBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discover is invalid. Received: " + tag);
      }
      // activity_my_rituals_details and activity_my_stories_details are neighbouring cases whose
      // tags differ in a single word. Each literal must match its own layout exactly, or every
      // view of that layout will be rejected.
      case  com.valratro.aqa.R.layout.activity_my_rituals_details:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_rituals_details_0".equals(tag)) {
          return new ActivityMyRitualsDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_rituals_details is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.activity_my_stories_details:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_stories_details_0".equals(tag)) {
          return new ActivityMyStoriesDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_stories_details is invalid. Received: " + tag);
      }
      // activity_payment_method and list_payment_method are separate cases with separate tags. A
      // root view tagged "layout/list_payment_method_0" passed with this id is rejected rather
      // than built into an ActivityPaymentMethodBinding.
      case  com.valratro.aqa.R.layout.activity_payment_method:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_payment_method_0".equals(tag)) {
          return new ActivityPaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_method is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.activity_ritual_input:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_ritual_input_0".equals(tag)) {
          return new ActivityRitualInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ritual_input is invalid. Received: " + tag);
      }
      // activity_ritual_message, activity_ritual_input and activity_rituals_description are three
      // distinct cases. Each name has to match character for character in the id, the tag and the
      // class.
      case  com.valratro.aqa.R.layout.activity_ritual_message:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_ritual_message_0".equals(tag)) {
          return new ActivityRitualMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ritual_message is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.activity_rituals_description:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_rituals_description_0".equals(tag)) {
          return new ActivityRitualsDescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rituals_description is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.activity_select_advisor:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_select_advisor_0".equals(tag)) {
          return new ActivitySelectAdvisorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_advisor is invalid. Received: " + tag);
      }
      // The case order has no effect on results, because the switch dispatches on the exact int.
      // getLayoutId lists the same layouts in a different order with no effect either.
      case  com.valratro.aqa.R.layout.advisor_fragment:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/advisor_fragment_0".equals(tag)) {
          return new AdvisorFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for advisor_fragment is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.dialog_call_servey_confirmation:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_call_servey_confirmation_0".equals(tag)) {
          return new DialogCallServeyConfirmationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_call_servey_confirmation is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.dialog_delete_payment:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_delete_payment_0".equals(tag)) {
          return new DialogDeletePaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_payment is invalid. Received: " + tag);
      }
      // Worked trace: dialog_info with tag "layout/dialog_info" (no suffix) fails equals and
      // throws IllegalArgumentException with the message "The tag for dialog_info is invalid.
      // Received: layout/dialog_info".
      case  com.valratro.aqa.R.layout.dialog_info:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_info_0".equals(tag)) {
          return new DialogInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.dialog_payment_confirm:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_payment_confirm_0".equals(tag)) {
          return new DialogPaymentConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_confirm is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.dialog_payment_info:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_payment_info_0".equals(tag)) {
          return new DialogPaymentInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_info is invalid. Received: " + tag);
      }
      // Example: dialog_payment_required with a view whose tag was never set reaches the null
      // check and throws RuntimeException("view must have a tag") before any comparison is made.
      case  com.valratro.aqa.R.layout.dialog_payment_required:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_payment_required_0".equals(tag)) {
          return new DialogPaymentRequiredBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_required is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.dialog_product_list:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_product_list_0".equals(tag)) {
          return new DialogProductListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_list is invalid. Received: " + tag);
      }
      // A tag with a different index, such as "layout/fragment_advisor_about_me_1", is not equal
      // to the literal and is rejected, since this case accepts index 0 only.
      case  com.valratro.aqa.R.layout.fragment_advisor_about_me:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_advisor_about_me_0".equals(tag)) {
          return new FragmentAdvisorAboutMeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advisor_about_me is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.fragment_advisors:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_advisors_0".equals(tag)) {
          return new FragmentAdvisorsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advisors is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.fragment_my_rituals:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_my_rituals_0".equals(tag)) {
          return new FragmentMyRitualsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_rituals is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.fragment_my_stories:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_my_stories_0".equals(tag)) {
          return new FragmentMyStoriesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_stories is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.fragment_rituals_shop:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_rituals_shop_0".equals(tag)) {
          return new FragmentRitualsShopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rituals_shop is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.fragment_shop:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_shop_0".equals(tag)) {
          return new FragmentShopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      // The id selects the case and the tag confirms the view belongs to that layout. Only after
      // both match is FragmentTimelineBinding constructed, so a mismatched view never reaches a
      // binding constructor.
      case  com.valratro.aqa.R.layout.fragment_timeline:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_timeline_0".equals(tag)) {
          return new FragmentTimelineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.list_advisor:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_advisor_0".equals(tag)) {
          return new ListAdvisorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_advisor is invalid. Received: " + tag);
      }
      // Each call constructs a new binding and nothing is cached. Two calls with the same view and
      // id return two distinct binding objects.
      case  com.valratro.aqa.R.layout.list_adyen_purchase_item:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_adyen_purchase_item_0".equals(tag)) {
          return new ListAdyenPurchaseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_adyen_purchase_item is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.list_answer:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_answer_0".equals(tag)) {
          return new ListAnswerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_answer is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.list_discover:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_discover_0".equals(tag)) {
          return new ListDiscoverBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_discover is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.list_payment_method:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_payment_method_0".equals(tag)) {
          return new ListPaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_payment_method is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.list_product_item:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_product_item_0".equals(tag)) {
          return new ListProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_product_item is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.list_product_section_sections:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_product_section_sections_0".equals(tag)) {
          return new ListProductSectionSectionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_product_section_sections is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.list_purchase_group:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_purchase_group_0".equals(tag)) {
          return new ListPurchaseGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_purchase_group is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.list_purchase_item:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_purchase_item_0".equals(tag)) {
          return new ListPurchaseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_purchase_item is invalid. Received: " + tag);
      }
      // list_question and list_answer are separate cases, each with its own binding class. A root
      // view from one layout passed with the other's id throws rather than building the other
      // class.
      case  com.valratro.aqa.R.layout.list_question:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_question_0".equals(tag)) {
          return new ListQuestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_question is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.list_ritual_big:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_ritual_big_0".equals(tag)) {
          return new ListRitualBigBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_ritual_big is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.list_ritual_small:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_ritual_small_0".equals(tag)) {
          return new ListRitualSmallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_ritual_small is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.list_ritual_special_offer:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_ritual_special_offer_0".equals(tag)) {
          return new ListRitualSpecialOfferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_ritual_special_offer is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.list_select_add_payment_method:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_select_add_payment_method_0".equals(tag)) {
          return new ListSelectAddPaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_select_add_payment_method is invalid. Received: " + tag);
      }
      // The digit stays in both the tag and the class name here. Only the exact string
      // "layout/ritual_input_2_images_0" yields a RitualInput2ImagesBinding.
      case  com.valratro.aqa.R.layout.ritual_input_2_images:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ritual_input_2_images_0".equals(tag)) {
          return new RitualInput2ImagesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ritual_input_2_images is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.ritual_input_birth_date:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ritual_input_birth_date_0".equals(tag)) {
          return new RitualInputBirthDateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ritual_input_birth_date is invalid. Received: " + tag);
      }
      // If a view from ritual_input_text is passed with this id, it carries
      // "layout/ritual_input_text_0", so this case throws. The message names ritual_input_gender
      // as the fixed layout, while the received tag printed after it shows where the view really
      // came from.
      case  com.valratro.aqa.R.layout.ritual_input_gender:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ritual_input_gender_0".equals(tag)) {
          return new RitualInputGenderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ritual_input_gender is invalid. Received: " + tag);
      }
      case  com.valratro.aqa.R.layout.ritual_input_one_image:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ritual_input_one_image_0".equals(tag)) {
          return new RitualInputOneImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ritual_input_one_image is invalid. Received: " + tag);
      }
      // Last case of the switch. A layout id not listed in any case leaves the switch without a
      // match.
      case  com.valratro.aqa.R.layout.ritual_input_text:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ritual_input_text_0".equals(tag)) {
          return new RitualInputTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ritual_input_text is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matched no case. The view is never inspected on this path, so an
    // untagged view with an unknown id yields null instead of the missing-tag exception.
    return null;
  }

  /**
   * Overload for bindings that span several root views. It returns null for every input, including
   * known layout ids, so no binding is produced through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Neither the component nor the views array is read, so a null or empty array gives the same
    // null result.
    return null;
  }

  /**
   * Reverse lookup from a view tag to its layout resource id. It returns 0 for null or for any
   * string not in the table. Android never assigns 0 as a resource id, so callers can treat 0 as
   * meaning no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first because a switch on a null String throws NullPointerException. This check
    // turns a missing tag into the same 0 result as an unknown one.
    if (tag == null) {
      return 0;
    }
    // The String switch matches on the exact text using equals, case included.
    // "layout/Dialog_info_0", or a tag with surrounding spaces, falls through to 0.
    switch(tag) {
      // Only _0 tags are listed, matching getDataBinder. Each tag maps to the layout id whose
      // getDataBinder case accepts that same tag, so the two tables must be kept in step.
      case "layout/activity_call_servey_0":
        return com.valratro.aqa.R.layout.activity_call_servey;
      case "layout/ritual_input_birth_date_0":
        return com.valratro.aqa.R.layout.ritual_input_birth_date;
      case "layout/fragment_rituals_shop_0":
        return com.valratro.aqa.R.layout.fragment_rituals_shop;
      case "layout/list_discover_0":
        return com.valratro.aqa.R.layout.list_discover;
      case "layout/list_question_0":
        return com.valratro.aqa.R.layout.list_question;
      case "layout/dialog_payment_info_0":
        return com.valratro.aqa.R.layout.dialog_payment_info;
      case "layout/fragment_timeline_0":
        return com.valratro.aqa.R.layout.fragment_timeline;
      case "layout/dialog_payment_required_0":
        return com.valratro.aqa.R.layout.dialog_payment_required;
      case "layout/list_advisor_0":
        return com.valratro.aqa.R.layout.list_advisor;
      case "layout/ritual_input_one_image_0":
        return com.valratro.aqa.R.layout.ritual_input_one_image;
      case "layout/list_ritual_big_0":
        return com.valratro.aqa.R.layout.list_ritual_big;
      case "layout/list_purchase_group_0":
        return com.valratro.aqa.R.layout.list_purchase_group;
      case "layout/fragment_my_stories_0":
        return com.valratro.aqa.R.layout.fragment_my_stories;
      case "layout/fragment_my_rituals_0":
        return com.valratro.aqa.R.layout.fragment_my_rituals;
      case "layout/activity_my_stories_details_0":
        return com.valratro.aqa.R.layout.activity_my_stories_details;
      case "layout/dialog_call_servey_confirmation_0":
        return com.valratro.aqa.R.layout.dialog_call_servey_confirmation;
      case "layout/dialog_product_list_0":
        return com.valratro.aqa.R.layout.dialog_product_list;
      case "layout/fragment_shop_0":
        return com.valratro.aqa.R.layout.fragment_shop;
      case "layout/ritual_input_text_0":
        return com.valratro.aqa.R.layout.ritual_input_text;
      case "layout/activity_payment_method_0":
        return com.valratro.aqa.R.layout.activity_payment_method;
      case "layout/activity_my_rituals_details_0":
        return com.valratro.aqa.R.layout.activity_my_rituals_details;
      case "layout/activity_ritual_message_0":
        return com.valratro.aqa.R.layout.activity_ritual_message;
      case "layout/list_product_item_0":
        return com.valratro.aqa.R.layout.list_product_item;
      case "layout/activity_discover_0":
        return com.valratro.aqa.R.layout.activity_discover;
      // Example: "layout/dialog_info_0" returns the dialog_info layout id. Passing that id to
      // getDataBinder, with a view carrying the same tag, returns a DialogInfoBinding, so the two
      // methods round-trip.
      case "layout/dialog_info_0":
        return com.valratro.aqa.R.layout.dialog_info;
      case "layout/list_ritual_special_offer_0":
        return com.valratro.aqa.R.layout.list_ritual_special_offer;
      case "layout/list_answer_0":
        return com.valratro.aqa.R.layout.list_answer;
      case "layout/list_select_add_payment_method_0":
        return com.valratro.aqa.R.layout.list_select_add_payment_method;
      case "layout/fragment_advisors_0":
        return com.valratro.aqa.R.layout.fragment_advisors;
      case "layout/list_ritual_small_0":
        return com.valratro.aqa.R.layout.list_ritual_small;
      case "layout/list_purchase_item_0":
        return com.valratro.aqa.R.layout.list_purchase_item;
      case "layout/list_adyen_purchase_item_0":
        return com.valratro.aqa.R.layout.list_adyen_purchase_item;
      case "layout/advisor_fragment_0":
        return com.valratro.aqa.R.layout.advisor_fragment;
      case "layout/activity_add_card_0":
        return com.valratro.aqa.R.layout.activity_add_card;
      case "layout/dialog_delete_payment_0":
        return com.valratro.aqa.R.layout.dialog_delete_payment;
      case "layout/activity_select_advisor_0":
        return com.valratro.aqa.R.layout.activity_select_advisor;
      case "layout/activity_rituals_description_0":
        return com.valratro.aqa.R.layout.activity_rituals_description;
      case "layout/dialog_payment_confirm_0":
        return com.valratro.aqa.R.layout.dialog_payment_confirm;
      case "layout/fragment_advisor_about_me_0":
        return com.valratro.aqa.R.layout.fragment_advisor_about_me;
      case "layout/list_payment_method_0":
        return com.valratro.aqa.R.layout.list_payment_method;
      case "layout/ritual_input_gender_0":
        return com.valratro.aqa.R.layout.ritual_input_gender;
      case "layout/list_product_section_sections_0":
        return com.valratro.aqa.R.layout.list_product_section_sections;
      case "layout/ritual_input_2_images_0":
        return com.valratro.aqa.R.layout.ritual_input_2_images;
      case "layout/activity_ritual_input_0":
        return com.valratro.aqa.R.layout.activity_ritual_input;
      case "layout/activity_add_payment_method_0":
        return com.valratro.aqa.R.layout.activity_add_payment_method;
    }
    // Fallback for any non-null tag without a case, such as "layout/dialog_info_1". It returns the
    // same 0 as the null check.
    return 0;
  }

  /**
   * Turns a numeric property id into its name by using the id directly as an index into
   * InnerBrLookup.sKeys. Each name's position in that array is its id.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The bounds check keeps the array access from throwing. With two keys, id 0 gives "_all", id
    // 1 gives "viewModel", and id 2 or -1 gives null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Static nested holder for the key table. Java initializes it only when convertBrIdToString
   * first reads sKeys, not when the mapper is constructed.
   */
  private static class InnerBrLookup {
    /**
     * Index 0 is "_all" and index 1 is "viewModel". Appending a name gives it the next id, but
     * inserting or reordering shifts the id of every name after it.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"viewModel"};
  }
}
