/*
 * Maps Android layout resource ids and root view tags to the binding classes for 23 layouts, and
 * maps numeric binding ids back to their names. getDataBinder first translates a layout resource
 * id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the expected "layout/<name>_0" string before it constructs the matching binding.
 * getLayoutId runs the reverse path, from such a tag string to the resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All tables are static, filled
 * once in static initializers and only read afterwards, so the places that name each layout must
 * stay in step.
 */
package ru.belvitra.myinnor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.belvitra.myinnor.databinding.ActiveServiceItemBindingImpl;
import ru.belvitra.myinnor.databinding.ActivityMainBindingImpl;
import ru.belvitra.myinnor.databinding.ConnectionPointBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentAddDogovorBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentCancelStoppedServiceBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentChangeRateBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentChangeUserBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentHelpBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentMainPageBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentMessagesBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentPayBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentPointsBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentPromisePayBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentRatesBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentServiceManagementBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentStoppedServiceBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentTestingLineBindingImpl;
import ru.belvitra.myinnor.databinding.FragmentWelcomeBindingImpl;
import ru.belvitra.myinnor.databinding.MessageItemBindingImpl;
import ru.belvitra.myinnor.databinding.PayItemBindingImpl;
import ru.belvitra.myinnor.databinding.PointsItemBindingImpl;
import ru.belvitra.myinnor.databinding.RateItemBindingImpl;
import ru.belvitra.myinnor.databinding.TopicItemBindingImpl;

/**
 * Instances hold no state of their own; every method reads the shared static tables, so any number
 * of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats 0 as a layout it does not handle; each constant serves both as a
   * switch label and as a value in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ACTIVESERVICEITEM = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_CONNECTIONPOINT = 3;

  private static final int LAYOUT_FRAGMENTADDDOGOVOR = 4;

  private static final int LAYOUT_FRAGMENTCANCELSTOPPEDSERVICE = 5;

  private static final int LAYOUT_FRAGMENTCHANGERATE = 6;

  private static final int LAYOUT_FRAGMENTCHANGEUSER = 7;

  private static final int LAYOUT_FRAGMENTHELP = 8;

  private static final int LAYOUT_FRAGMENTMAINPAGE = 9;

  private static final int LAYOUT_FRAGMENTMESSAGES = 10;

  private static final int LAYOUT_FRAGMENTPAY = 11;

  private static final int LAYOUT_FRAGMENTPOINTS = 12;

  private static final int LAYOUT_FRAGMENTPROMISEPAY = 13;

  private static final int LAYOUT_FRAGMENTRATES = 14;

  private static final int LAYOUT_FRAGMENTSERVICEMANAGEMENT = 15;

  private static final int LAYOUT_FRAGMENTSTOPPEDSERVICE = 16;

  private static final int LAYOUT_FRAGMENTTESTINGLINE = 17;

  private static final int LAYOUT_FRAGMENTWELCOME = 18;

  private static final int LAYOUT_MESSAGEITEM = 19;

  private static final int LAYOUT_PAYITEM = 20;

  private static final int LAYOUT_POINTSITEM = 21;

  private static final int LAYOUT_RATEITEM = 22;

  /**
   * This is the highest local number, and the capacity of 23 given to both layout tables matches
   * this count.
   */
  private static final int LAYOUT_TOPICITEM = 23;

  /**
   * Keyed by resource id from R.layout and valued by the local constants above. A resource id
   * absent from it reads back as 0, and both getDataBinder overloads rely on that to skip layouts
   * they do not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each of the 23 layouts gets exactly one entry. A layout added here also needs a switch case
    // in getDataBinder and a tag entry in InnerLayoutIdLookup, or lookups by tag and by id will
    // disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.active_service_item, LAYOUT_ACTIVESERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connection_point, LAYOUT_CONNECTIONPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_dogovor, LAYOUT_FRAGMENTADDDOGOVOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_stopped_service, LAYOUT_FRAGMENTCANCELSTOPPEDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_rate, LAYOUT_FRAGMENTCHANGERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_user, LAYOUT_FRAGMENTCHANGEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_page, LAYOUT_FRAGMENTMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay, LAYOUT_FRAGMENTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_points, LAYOUT_FRAGMENTPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promise_pay, LAYOUT_FRAGMENTPROMISEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rates, LAYOUT_FRAGMENTRATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_management, LAYOUT_FRAGMENTSERVICEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stopped_service, LAYOUT_FRAGMENTSTOPPEDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_testing_line, LAYOUT_FRAGMENTTESTINGLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item, LAYOUT_MESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item, LAYOUT_PAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_item, LAYOUT_POINTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_item, LAYOUT_RATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_item, LAYOUT_TOPICITEM);
  }

  /**
   * Returns a new binding for the root view of a known layout, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For example, layoutId R.layout.pay_item reads 20, so the view's tag
   * must equal "layout/pay_item_0" and a PayItemBindingImpl is built; any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids read back as 0 from the SparseIntArray, so no exception is thrown for
    // layouts this mapper does not cover.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for handled layouts. A known layout whose root view has no tag is an
      // error rather than a null result, which keeps a wrongly prepared view distinct from an
      // unhandled layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. The table holds only the values 1 to
      // 23, each of which has a case, so control reaches the final return null only when
      // localizedLayoutId is 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVESERVICEITEM: {
          // The string literal's equals is called with the tag, so a non-String tag never matches
          // and falls through to the throw. The "_0" suffix must match the keys in
          // InnerLayoutIdLookup.
          if ("layout/active_service_item_0".equals(tag)) {
            return new ActiveServiceItemBindingImpl(component, view);
          }
          // The received tag is concatenated through its toString, so the message shows what was
          // actually set on the view.
          throw new IllegalArgumentException("The tag for active_service_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTIONPOINT: {
          if ("layout/connection_point_0".equals(tag)) {
            return new ConnectionPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connection_point is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDDOGOVOR: {
          if ("layout/fragment_add_dogovor_0".equals(tag)) {
            return new FragmentAddDogovorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_dogovor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELSTOPPEDSERVICE: {
          if ("layout/fragment_cancel_stopped_service_0".equals(tag)) {
            return new FragmentCancelStoppedServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_stopped_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGERATE: {
          if ("layout/fragment_change_rate_0".equals(tag)) {
            return new FragmentChangeRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEUSER: {
          if ("layout/fragment_change_user_0".equals(tag)) {
            return new FragmentChangeUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINPAGE: {
          if ("layout/fragment_main_page_0".equals(tag)) {
            return new FragmentMainPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGES: {
          if ("layout/fragment_messages_0".equals(tag)) {
            return new FragmentMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAY: {
          if ("layout/fragment_pay_0".equals(tag)) {
            return new FragmentPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTS: {
          if ("layout/fragment_points_0".equals(tag)) {
            return new FragmentPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_points is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMISEPAY: {
          if ("layout/fragment_promise_pay_0".equals(tag)) {
            return new FragmentPromisePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promise_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATES: {
          if ("layout/fragment_rates_0".equals(tag)) {
            return new FragmentRatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rates is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEMANAGEMENT: {
          if ("layout/fragment_service_management_0".equals(tag)) {
            return new FragmentServiceManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOPPEDSERVICE: {
          if ("layout/fragment_stopped_service_0".equals(tag)) {
            return new FragmentStoppedServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stopped_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINGLINE: {
          if ("layout/fragment_testing_line_0".equals(tag)) {
            return new FragmentTestingLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_testing_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEITEM: {
          if ("layout/message_item_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEM: {
          if ("layout/pay_item_0".equals(tag)) {
            return new PayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTSITEM: {
          if ("layout/points_item_0".equals(tag)) {
            return new PointsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for points_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEITEM: {
          if ("layout/rate_item_0".equals(tag)) {
            return new RateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_item is invalid. Received: " + tag);
        }
        // Every case above follows this same pattern: one exact tag string, one binding class, and
        // one exception message naming the layout.
        case  LAYOUT_TOPICITEM: {
          if ("layout/topic_item_0".equals(tag)) {
            return new TopicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for a layout bound from several root views. Its only outcomes are null or the
   * missing-tag exception: no binding is ever constructed here, even for a known layout whose
   * first view is tagged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below never indexes an empty array; null and empty input both
    // give null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts this mapper handles.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root view tag such as "layout/pay_item_0" to R.layout.pay_item. A null or
   * unrecognized tag gives 0, the same value SparseIntArray uses for missing keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here, before touching InnerLayoutIdLookup, means a null tag does not even trigger
    // loading of that holder class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static initializer, so the map is
    // built lazily on the first non-null lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a numeric binding id: for example, 8 gives "pay" and 0 gives "_all". Ids
   * outside 0 to 12 return null, because SparseArray.get yields null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding new mapper instances; the capacity of 2 matches the two
   * entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bellato.smsconfirmationview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first reads sKeys, following
   * Java's rule of initializing a class on first static field access.
   */
  private static class InnerBrLookup {
    /**
     * Keys run contiguously from 0 to 12, matching the capacity of 13. Entry 0 is "_all" and the
     * remaining names are in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "active_services");
      sKeys.put(2, "connection");
      sKeys.put(3, "cs");
      sKeys.put(4, "ipaddress");
      sKeys.put(5, "message");
      sKeys.put(6, "messages");
      sKeys.put(7, "newUser");
      sKeys.put(8, "pay");
      sKeys.put(9, "points");
      sKeys.put(10, "rate");
      sKeys.put(11, "topics");
      sKeys.put(12, "user");
    }
  }

  /**
   * Holder class for the tag-to-resource-id map, loaded on first use by getLayoutId; it is the
   * reverse of the tag checks in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 23 entries, one per layout constant. Each key is the exact string getDataBinder
     * compares against, so renaming a tag in one place and not the other breaks lookups in one
     * direction only.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/active_service_item_0", R.layout.active_service_item);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/connection_point_0", R.layout.connection_point);
      sKeys.put("layout/fragment_add_dogovor_0", R.layout.fragment_add_dogovor);
      sKeys.put("layout/fragment_cancel_stopped_service_0", R.layout.fragment_cancel_stopped_service);
      sKeys.put("layout/fragment_change_rate_0", R.layout.fragment_change_rate);
      sKeys.put("layout/fragment_change_user_0", R.layout.fragment_change_user);
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_main_page_0", R.layout.fragment_main_page);
      sKeys.put("layout/fragment_messages_0", R.layout.fragment_messages);
      sKeys.put("layout/fragment_pay_0", R.layout.fragment_pay);
      sKeys.put("layout/fragment_points_0", R.layout.fragment_points);
      sKeys.put("layout/fragment_promise_pay_0", R.layout.fragment_promise_pay);
      sKeys.put("layout/fragment_rates_0", R.layout.fragment_rates);
      sKeys.put("layout/fragment_service_management_0", R.layout.fragment_service_management);
      sKeys.put("layout/fragment_stopped_service_0", R.layout.fragment_stopped_service);
      sKeys.put("layout/fragment_testing_line_0", R.layout.fragment_testing_line);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/message_item_0", R.layout.message_item);
      sKeys.put("layout/pay_item_0", R.layout.pay_item);
      sKeys.put("layout/points_item_0", R.layout.points_item);
      sKeys.put("layout/rate_item_0", R.layout.rate_item);
      sKeys.put("layout/topic_item_0", R.layout.topic_item);
    }
  }
}
