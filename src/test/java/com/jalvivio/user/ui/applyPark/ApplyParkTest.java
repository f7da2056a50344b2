package com.jalvivio.user.ui.applyPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.jalvivio.user.Phone;
import com.jalvivio.user.entity.ParkEntity;
import com.jalvivio.user.ui.applyPark.ApplyParkFragment;
import com.milevio.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Suggesting a parking spot at a point picked on the map, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApplyParkTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void aSuggestionIsSentForThePointPickedOnTheMap() {
        phone.loggedIn("13900000001");
        phone.picture = new File("src/main/res/mipmap-xxhdpi/rule5_lc.png");
        phone.open(ApplyParkFragment.class, null);
        // The map opens at the phone's position, with the address and the parks around it.
        LatLng here = phone.map().getCameraPosition().target;
        // The 1e-9 tolerance makes this an exact check of the simulated position.
        assertEquals(30.259, here.latitude, 1e-9);
        assertTrue(phone.shows("浙江省杭州市西湖区北山街"));
        List<String> parks = new ArrayList<>();
        for (Marker marker : phone.markers()) {
            // Each marker carries its ParkEntity as its object, which is how the park addresses
            // are read back.
            parks.add(((ParkEntity) marker.getObject()).getAddress());
        }
        assertTrue(parks.contains("北山街停车点"));
        // The person drags the map until its centre pin stands on the spot.
        phone.swipe(phone.view(R.id.map_view), "left");
        LatLng picked = phone.map().getCameraPosition().target;
        // Swiping left moves the centre east, so the longitude grows.
        assertTrue(picked.longitude > here.longitude);
        assertTrue(phone.shows("浙江省杭州市西湖区断桥"));
        phone.type(R.id.edit_search, "地铁口车辆太多");
        phone.tap(R.id.add_photo_image).tap("相册");
        phone.tap("提交申请");

        assertTrue(phone.shows("感谢您的反馈，我们会尽快核实信息"));
        // The first stored suggestion, and the only one sent in this test.
        JsonObject park = phone.backend.state.parkSuggestions.get(0);
        assertEquals(picked.latitude, park.get("lat").getAsDouble(), 1e-9);
        assertEquals(picked.longitude, park.get("lng").getAsDouble(), 1e-9);
        assertEquals("地铁口车辆太多", park.get("reason").getAsString());
        // The phone field is the logged-in number, not anything typed into the form.
        assertEquals("13900000001", park.get("phone").getAsString());
        assertEquals("1", park.get("regionId").getAsString());
        // More than 100 characters shows that the photo data was sent inline rather than left
        // empty.
        assertTrue(park.get("url").getAsString().length() > 100);
        phone.tap("确认");
        // Confirming the thank-you dialog closes the screen, leaving nothing on top.
        assertNull(phone.top());
    }
}
