/*
 * Drives the home map end to end under Robolectric through the Phone rule. Each test seeds or
 * edits phone.backend.state, then launches, taps and asserts on visible texts, map markers,
 * toasts, the top activity and the backend records. launch sets the consent flag and starts the
 * app, optionally dropping the adverts of locationType 4 and 5. openMap goes on from there to
 * accept the location prompt and wait for the region. bikes, parks and marker read the markers the
 * map currently holds, telling bikes from parks by the object each marker carries.
 */
package com.jalvivio.user.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.enums.NaviType;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.jalvivio.user.Phone;
import com.jalvivio.user.entity.CarEntity;
import com.jalvivio.user.entity.ParkEntity;
import com.jalvivio.user.ui.aMap.WalkRouteCalculateActivity;
import com.jalvivio.user.ui.banner.BannerActivity;
import com.jalvivio.user.ui.cycling.CyclingFragment;
import com.jalvivio.user.ui.scanPark.ScanParkActivity;
import com.jalvivio.user.ui.topAdv.TopAdvActivity;
import com.jalvivio.user.ui.unlock.UnlockFragment;
import com.jalvivio.user.ui.webView.WebViewFragment;
import com.milevio.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.ShadowAMapNavi;
import standin.backend.State;

/**
 * The home map's jobs, through the app's screens against the back-end stand-in: the
 * region with its bikes and parks, the area chosen near an edge, the bike card, reserving, ringing
 * and cancelling, the nearest bike, the place search, walking to a bike, the notices, the adverts
 * and the update prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MapTest {
    /**
     * Each test gets a fresh Phone, and its backend state is what the helpers and assertions below
     * read and edit.
     */
    @Rule
    public final Phone phone = new Phone();

    /** From the app's icon, consent given before, to the map with location allowed. */
    private void openMap() {
        // With the notice and full-screen adverts removed, the only dialog left is the location
        // prompt that the tap on 确认 answers.
        launch(false);
        phone.tap("确认");
        // Waiting for the region name ensures the region answer has arrived, and the extra second
        // lets the markers that follow it reach the map before the test reads them.
        phone.waitFor("西湖服务区").waitSeconds(1);
    }

    /** From the app's icon, consent given before, to the map, which asks for the location. */
    private void launch(boolean withNotices) {
        // With notices wanted, the adverts stay as seeded, so the launch brings up the notice and
        // advert screens that the notice tests handle.
        if (!withNotices) {
            JsonArray adverts = phone.backend.state.array("adverts");
            // Walks backwards so that removing index i never shifts an entry still to be checked:
            // with types 4 at index 1 and 5 at index 2, index 2 goes first and index 1 still
            // points at the right entry.
            for (int i = adverts.size() - 1; i >= 0; i--) {
                int place = adverts.get(i).getAsJsonObject().get("locationType").getAsInt();
                // Type 4 is the full-screen advert, as
                // aFullScreenAdvertWithoutALinkStaysWhenTapped shows; dropping both types keeps
                // the map uncovered for the tests that use openMap.
                if (place == 4 || place == 5) {
                    adverts.remove(i);
                }
            }
        }
        // The consent flag must be set before launch, or the app would stop at the agreement step
        // instead of reaching the map.
        SPUtils.getInstance().put("IS_AGREEMENT", true);
        phone.launch();
        phone.waitSeconds(1.5);
    }

    /**
     * Serial numbers of the bike markers, in the order phone.markers() returns them; the list is
     * empty while the map shows parks instead of bikes.
     */
    private List<String> bikes() {
        List<String> found = new ArrayList<>();
        for (Marker marker : phone.markers()) {
            if (marker.getObject() instanceof CarEntity) {
                found.add(((CarEntity) marker.getObject()).getBicycleSn());
            }
        }
        return found;
    }

    /**
     * Park ids of the park markers in marker order, which theMapShowsTheRegionWithItsBikesAndParks
     * compares against an ordered list.
     */
    private List<String> parks() {
        List<String> found = new ArrayList<>();
        for (Marker marker : phone.markers()) {
            if (marker.getObject() instanceof ParkEntity) {
                found.add(((ParkEntity) marker.getObject()).getPid());
            }
        }
        return found;
    }

    /**
     * Finds a marker either by its own object, as with the "navi" distance marker, or by a bike's
     * serial. When nothing matches it fails the test instead of returning null.
     */
    private Marker marker(Object tag) {
        for (Marker marker : phone.markers()) {
            Object object = marker.getObject();
            // && binds tighter than ||, so the serial is only compared when the object is a
            // CarEntity, and an object equal to the tag matches first.
            if (tag.equals(object) || object instanceof CarEntity && tag.equals(((CarEntity) object).getBicycleSn())) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + tag + " on the map");
    }

    @Test
    public void theMapShowsTheRegionWithItsBikesAndParks() {
        openMap();
        assertTrue(phone.shows("西湖服务区"));
        assertTrue(bikes().containsAll(Arrays.asList("80000001", "80000002", "80000003", "80000004")));
        // A bike seeded in the backend can still be kept off the region's map, and this one must
        // stay off.
        assertFalse(bikes().contains("80000005"));
        // The switch flips the map from bikes to parks, so only park markers remain afterwards, in
        // the order 101, 102, 103.
        phone.tap(R.id.iv_switch);
        assertEquals(Arrays.asList("101", "102", "103"), parks());
        assertTrue(bikes().isEmpty());
    }

    @Test
    public void aBikeIsReservedRungAndReleased() {
        // loggedIn hands back the user record, whose userId keys the bookings map checked after
        // each step.
        State.User user = phone.loggedIn("13900000001");
        openMap();
        phone.tap(marker("80000001"));
        // The card masks the serial, keeping its first three and last three digits: 80000001 shows
        // as 800****001.
        assertTrue(phone.shows("编号：800****001"));
        assertTrue(phone.shows("45"));
        // Index 0 of the relative compound drawables is the start drawable, so the charge label
        // must carry an icon before its text.
        assertNotNull(phone.find("电量").getCompoundDrawablesRelative()[0]);

        phone.tap("预约用车");
        // A user with no reservations today has three left.
        assertTrue(phone.shows("今天预约次数还剩3次"));
        phone.tap("确认预约").waitSeconds(2);
        assertEquals("80000001", phone.backend.state.bookings.get(user.userId).bicycleSn);
        assertTrue(phone.shows("取消预约"));
        // Two seconds after confirming, a countdown that started at ten minutes reads between
        // 09:50 and 09:59, so the seconds digit is left open.
        assertTrue(phone.find("预约剩余").getText().toString().matches("\\(预约剩余:09:5\\d\\)"));

        phone.tap(R.id.iv_ring);
        assertEquals("成功", phone.toast());

        phone.tap("取消预约");
        assertEquals("取消成功", phone.toast());
        // Cancelling removes the booking entirely and sets the bike's status back to 0, the value
        // the ride tests also give a freed bike.
        assertNull(phone.backend.state.bookings.get(user.userId));
        assertEquals(0, phone.backend.state.bikes.get("80000001").status);
    }

    @Test
    public void aReservationIsRefusedOnceTheDaysAreUsed() {
        State.User user = phone.loggedIn("13900000002");
        // Three used reservations exhaust the three a day seen in aBikeIsReservedRungAndReleased,
        // so the card shows 0 left and confirming brings up the used-up dialog.
        user.usedBookTimes = 3;
        openMap();
        phone.tap(marker("80000002")).tap("预约用车");
        assertTrue(phone.shows("今天预约次数还剩0次"));
        phone.tap("确认预约");
        assertTrue(phone.shows("今日预约次数已用完"));
        phone.tap("确定");
        assertTrue(phone.backend.state.bookings.isEmpty());
    }

    @Test
    public void backAsksBeforeLeavingTheMap() {
        openMap();
        // Back on the map only asks for confirmation. 取消 keeps MapActivity on top, while 确认
        // finishes it and leaves no activity at all.
        phone.back();
        assertTrue(phone.shows("确定要退出吗?"));
        phone.tap("取消");
        assertTrue(phone.top() instanceof MapActivity);
        phone.back().tap("确认");
        assertNull(phone.top());
    }

    @Test
    public void theNearestBikeOpensForUnlockingWhereScanningIsOff() {
        // With scanSwitch set to 0 for region "1", the find-nearest button skips the scan and
        // opens UnlockFragment directly, passing the nearest bike's serial as "entity".
        phone.backend.state.region("1").addProperty("scanSwitch", 0);
        phone.loggedIn("13900000003");
        openMap();
        phone.tap("地图找最近车辆");
        assertTrue(phone.fragment() instanceof UnlockFragment);
        assertEquals("80000001", phone.fragment().getArguments().getString("entity"));
    }

    @Test
    public void aPlaceFromTheSearchShowsTheParksNearIt() {
        openMap();
        phone.tap("搜索目的地");
        // The search opens as its own activity, which finishes when a place is picked.
        assertTrue(phone.top() instanceof ScanParkActivity);
        phone.type(R.id.search_src_text, "南山");
        phone.tap("南山路").waitSeconds(1);
        assertTrue(phone.top() instanceof MapActivity);
        // Picking 南山路 returns to the map, which now shows only the parks near that place: 102 of
        // the three.
        assertEquals(Arrays.asList("102"), parks());

        // an empty search shows the history, which can be cleared
        phone.tap("搜索目的地");
        // Typing and then clearing the text leaves the query empty, which brings back the history
        // holding the place just picked.
        phone.type(R.id.search_src_text, "南").type(R.id.search_src_text, "");
        assertTrue(phone.shows("南山路"));
        phone.tap("清空历史记录");
        assertFalse(phone.shows("南山路"));
        // The picked places live in the "oldScan" preference, and clearing the history empties it.
        assertEquals("", SPUtils.getInstance().getString("oldScan"));
    }

    @Test
    public void walkingNavigationToTheBikeStartsFromItsDistanceMarker() {
        phone.loggedIn("13900000004");
        openMap();
        phone.tap(marker("80000002")).waitSeconds(1);
        // A tapped bike gets a distance marker whose object is the string "navi". Tapping that
        // marker opens the walking route screen.
        phone.tap(marker("navi")).waitSeconds(1);
        assertTrue(phone.top() instanceof WalkRouteCalculateActivity);
        // Shadow.extract reaches the Robolectric shadow of the activity's aMapNavi, which records
        // the route that was asked for.
        ShadowAMapNavi navi = Shadow.extract(((WalkRouteCalculateActivity) phone.top()).aMapNavi);
        // the phone at 30.259,120.15 and the bike at 30.2605,120.151
        assertEquals(192, navi.routeLength());
        // NaviType.GPS means a real walk-along navigation, not AMap's emulated one.
        assertEquals(NaviType.GPS, navi.naviType());
    }

    @Test
    public void theAreaTipTellsTheEdgeAndTheOutsideOfTheServiceArea() {
        openMap();
        // Moving the camera stands in for the user panning, and settle lets the map's
        // camera-change handling run. A centre of 30.225 lies at the edge of the area, 30.35
        // outside it, and 30.259 inside it.
        phone.map().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.225, 120.15), 17));
        phone.settle();
        assertTrue(phone.shows("您在服务区边缘"));
        phone.map().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.35, 120.15), 17));
        phone.settle();
        assertTrue(phone.shows("您在服务区外"));
        phone.map().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.259, 120.15), 17));
        phone.settle();
        // The words that both tips begin with are checked, so that inside the area neither tip may
        // show.
        assertFalse(phone.shows("您在服务区"));
    }

    @Test
    public void theNoticesMustBeAcceptedAndTheAdvertCloses() {
        launch(true);
        phone.tap("确认");
        // the map asks for both; which comes on top first depends on when their answers come
        boolean notice = false, advert = false;
        // Polls for at most twenty half-second rounds, ten seconds in all, and handles whichever
        // screen is on top. Once both have been closed, the loop ends early.
        for (int i = 0; i < 20 && !(notice && advert); i++) {
            phone.waitSeconds(0.5);
            if (phone.top() instanceof TopAdvActivity) {
                // The notice image opens its web page, and back returns to the notice. A second
                // back leaves the notice on top, so back alone cannot dismiss it.
                phone.tap(R.id.imageView);
                assertTrue(phone.fragment() instanceof WebViewFragment);
                phone.back();
                assertTrue(phone.top() instanceof TopAdvActivity);
                phone.back();
                assertTrue(phone.top() instanceof TopAdvActivity);
                phone.tap("确定");
                // 确定 without the tick only warns; the notice closes once 我已阅读并同意以上须知 has been
                // ticked.
                assertEquals("您需同意才能正确用车", phone.toast());
                phone.tap("我已阅读并同意以上须知").tap("确定");
                notice = true;
            } else if (phone.top() instanceof BannerActivity) {
                phone.tap("关闭");
                advert = true;
            }
        }
        assertTrue(notice && advert);
        assertTrue(phone.top() instanceof MapActivity);
        // Once both screens are closed, the map's own banner shows its advert's title.
        assertTrue(phone.shows("西湖骑行路线推荐"));
    }

    @Test
    public void theBannerOpensWhatItsAdvertLinksTo() {
        openMap();
        phone.tap(R.id.banner);
        // The banner advert's link leads to the cycling page, which opens as a CyclingFragment.
        assertTrue(phone.fragment() instanceof CyclingFragment);
    }

    @Test
    public void aFullScreenAdvertWithoutALinkStaysWhenTapped() {
        // Keeps only the type 4 full-screen advert and strips its link, so a tap on its image has
        // nothing to open.
        JsonArray adverts = phone.backend.state.array("adverts");
        for (int i = adverts.size() - 1; i >= 0; i--) {
            if (adverts.get(i).getAsJsonObject().get("locationType").getAsInt() == 4) {
                adverts.get(i).getAsJsonObject().remove("link");
            } else {
                adverts.remove(i);
            }
        }
        launch(true);
        phone.tap("确认");
        // Waits up to ten seconds for the advert screen, since its answer arrives asynchronously.
        for (int i = 0; i < 20 && !(phone.top() instanceof BannerActivity); i++) {
            phone.waitSeconds(0.5);
        }
        phone.tap(R.id.banner);
        assertTrue(phone.top() instanceof BannerActivity);
    }

    @Test
    public void theAreaChosenNearTheEdgeStaysAfterLogin() {
        // The phone's position comes from this property. It is east of the default position, near
        // an edge, so the map offers 钱塘服务区 to choose, and finally clears it for later tests.
        System.setProperty("position", "30.259,120.19");
        try {
            launch(false);
            phone.tap("确认");
            phone.waitFor("钱塘服务区").tap("钱塘服务区").tap("确定");
            phone.tap("登录/注册").tap("登录即同意").tap("一键登录").waitSeconds(1);
            // The area chosen before login must still be the kept regionId "3" afterwards, and its
            // bikes, such as 80000008, must be on the map.
            assertEquals("3", SPUtils.getInstance().getString("regionId"));
            assertTrue(phone.shows("租车"));
            assertTrue(phone.shows("地图找最近车辆"));
            assertTrue(bikes().contains("80000008"));
        } finally {
            System.clearProperty("position");
        }
    }

    @Test
    public void aNewerForcedVersionBringsAnUpdatePromptThatBackDoesNotClose() {
        // The seed is edited before launch: versionCode 2 is newer than the app, and forcedUpdate
        // 1 hides 暂不更新.
        JsonElement version = phone.backend.state.seed.get("version");
        version.getAsJsonObject().addProperty("versionCode", 2);
        version.getAsJsonObject().addProperty("forcedUpdate", 1);
        version.getAsJsonObject().addProperty("description", "修复了已知问题");
        launch(false);
        assertTrue(phone.shows("新版本提醒"));
        assertTrue(phone.shows("修复了已知问题"));
        assertFalse(phone.shows("暂不更新"));
        phone.back();
        // Back leaves the forced prompt in place.
        assertTrue(phone.shows("新版本提醒"));
    }

    /** A phone with no fix yet: the map panned to the bikes, a bike tapped shows its card. */
    @Test
    public void aBikeTappedBeforeAnyFixShowsItsCard() {
        phone.loggedIn("13900000005");
        // With no position set, the phone has no fix, so the camera is moved by hand to where the
        // bikes stand.
        System.clearProperty("position");
        launch(false);
        phone.tap("确认");
        phone.map().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.259, 120.15), 17));
        phone.settle();
        phone.tap(marker("80000001"));
        assertTrue(phone.shows("编号：800****001"));
    }
}
