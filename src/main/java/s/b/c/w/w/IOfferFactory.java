/*
 * Keeps at most one IOffer per ad id in a static concurrent map, keyed by the id's decimal string.
 * initOffer builds any missing offer by reflection from an AdIdCode and registers it through add,
 * while get and getPoints only read the map. closeAll destroys every registered offer and empties
 * the map. A failure to build an offer is printed and yields null instead of throwing.
 */
package s.b.c.w.w;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import s.b.c.w.w.b.AdId;
import s.b.c.w.w.b.AdIdCode;
import s.b.c.w.w.c.ApkConfig;

public class IOfferFactory {
  private static final String tag = IOfferFactory.class.getSimpleName();
  /**
   * Every lookup must use String.valueOf of the int id, so id 7 is stored and found under "7".
   */
  private static ConcurrentHashMap<String, IOffer> instances = new ConcurrentHashMap<String, IOffer>();


  /**
   * An offer already under the same key is destroyed before being replaced.
   */
  private static void add(Context ctx, IOffer offer) {
    if(offer==null)return ;

    String key = String.valueOf(offer.getAdId());
    IOffer oldOffer = instances.get(key);
    if (oldOffer != null) {
      oldOffer.destroy(ctx);
      instances.remove(key);
    }
    instances.put(key, offer);
  }

  public static synchronized void closeAll(Context ctx) {
    // Keys are copied first, so offers added after this snapshot stay registered.
    List<String> adIds = new ArrayList<String>();
    for (Map.Entry<String, IOffer> entry : instances.entrySet()) {
      adIds.add(entry.getKey());
    }
    for (int i = 0, length = adIds.size(); i < length; i++) {
      IOffer offer = get(ctx, adIds.get(i));
      try {
        if(offer!=null){
        	offer.destroy(ctx);
        }
      } catch (Exception e) {
        // A failing destroy is only printed, and the entry below is still removed.
        e.printStackTrace();
      }
      instances.remove(adIds.get(i));
    }
  }

  public static IOffer get(Context ctx, String adId) {
    return instances.get(adId);
  }

  //初始化广告SDK
  public static void initOffer(Activity act, List<AdIdCode> data) {
    if(data==null)return;

    // Ids already cached are skipped; the rest of the list is still initialized.
    for (int i = 0, length = data.size(); i < length; i++) {
      final String adId = String.valueOf(data.get(i).getAdId());
      final IOffer offer = get(act.getApplicationContext(), adId);
      if (offer == null) {
        IOfferFactory.initOffer(act, data.get(i));
      }
    }
  }

  /**
   * code must be non-null. Returns the cached offer when one exists, else null if the id has no
   * name or reflection fails.
   */
  public static IOffer initOffer(Activity act, AdIdCode code) {
    int adIdInt = code.getAdId();
    String adId = String.valueOf(adIdInt);
    String adCode = code.getAdCode();
    IOffer offer = get(act.getApplicationContext(), adId);
    if (offer == null) {
      String adIdName = AdId.getAdIdName(adIdInt);
      if (adIdName != null) {
        // implementations are loaded by name: <this package>.i.OfferImpl<adIdName>
        String classPackage = IOfferFactory.class.getPackage().getName();
        String className = classPackage + ".i.OfferImpl" + adIdName;
        try {
          // The class needs a constructor taking the id, the activity, the ad code and the market
          // code, in that order.
          offer = (IOffer) Class.forName(className).getConstructor(int.class, Activity.class, String.class, String.class).newInstance(adIdInt, act, adCode, ApkConfig.getMarketCode(act.getApplicationContext()));
          if (offer != null) {
            add(act.getApplicationContext(), offer);
          }
        } catch (ClassNotFoundException e) {
          e.printStackTrace();
        } catch (NoSuchMethodException e) {
          e.printStackTrace();
        } catch (InstantiationException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        } catch (IllegalArgumentException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        }
      }
    }

    return offer;
  }

  /**
   * A key with no entry does nothing.
   */
  private static void remove(Context ctx, String key) {
    IOffer oldOffer = instances.get(key);
    if (oldOffer != null) {
      oldOffer.destroy(ctx);
      instances.remove(key);
    }
  }

  /**
   * Ids with no initialized offer are skipped, so they never reach call.
   */
  public static void getPoints(Activity act, List<AdIdCode> data, IONotifier call) {
    if(data==null)return;

    for (int i = 0, length = data.size(); i < length; i++) {
      final IOffer offer = get(act.getApplicationContext(), String.valueOf(data.get(i).getAdId()));
      if (offer != null) {
        offer.getPoints(act.getApplicationContext(), call);
      }
    }
  }
}
