package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap search's Inputtips (the served one needs AMap's servers): the tips are the
 * places of the small list in Places whose name or district holds the keyword, when the query's
 * city is empty or names the list's city. They reach the listener on the main thread, as AMap's
 * do.
 */
public class Inputtips {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * Tips come from a substring match on the fixed list, not from AMap's servers, so only listed
     * places are ever offered and the code is always 1000.
     */
    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String city = query.getCity() == null ? "" : query.getCity().replace("市", "");
        for (Places.Place place : Places.LIST) {
            if (place.city.contains(city) && (place.name.contains(query.getKeyword()) || place.district.contains(query.getKeyword()))) {
                tips.add(new Tip(place));
            }
        }
        handler.post(() -> listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS));
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
