package com.valletia.gov.tdcptourism;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper. Google's map needs Play services to draw, which this host lacks (SupportMapFragment
 * never hands over a map), so tests hand the app's onMapReady a real GoogleMap over a recording
 * delegate: it keeps the markers and circle the app adds, the map type, and the app's marker-click
 * listener, through which {@link #tapMarker} delivers a tap. Pins and camera updates come from the
 * real factories over recording delegates; {@link #pin} gives back a pin's drawable id.
 */
class FakeMap {
    final List<MarkerOptions> markers = new ArrayList<>();
    final List<Object> markerDelegates = new ArrayList<>();
    CircleOptions circle;
    int mapType;
    private Object clickListener;
    final GoogleMap googleMap;

    FakeMap() {
        // Both factories get recording delegates before the map is built, so that the app's pins
        // and camera updates can be made without Play services.
        install(BitmapDescriptorFactory.class);
        install(CameraUpdateFactory.class);
        googleMap = new GoogleMap((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, new Recorder() {
            @Override
            public Object invoke(Object self, Method m, Object[] a) throws Throwable {
                switch (m.getName()) {
                    case "addMarker":
                        markers.add((MarkerOptions) a[0]);
                        // The marker delegate is a fresh recorder, kept at the same index as its
                        // options, so that tapMarker can hand the listener the very object the
                        // app's Marker wraps.
                        markerDelegates.add(super.invoke(self, m, a));
                        return markerDelegates.get(markerDelegates.size() - 1);
                    case "addCircle":
                        circle = (CircleOptions) a[0];
                        // Falls through to the recorder so that addCircle returns a circle
                        // delegate rather than null.
                        break;
                    case "clear":
                        // Options and delegates are cleared together; tapMarker relies on their
                        // indexes matching.
                        markers.clear();
                        markerDelegates.clear();
                        circle = null;
                        return null;
                    case "setMapType":
                        mapType = (Integer) a[0];
                        return null;
                    case "setOnMarkerClickListener":
                        clickListener = a[0];
                        return null;
                    case "moveCamera":
                        return null;
                }
                return super.invoke(self, m, a);
            }
        }));
    }

    List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (MarkerOptions o : markers) titles.add(o.getTitle());
        return titles;
    }

    /** The app's marker-click listener, given the marker whose title is given. */
    void tapMarker(String title) throws Exception {
        // Duplicate titles give the first marker; an unknown title gives index -1, and get throws.
        Object marker = markerDelegates.get(titles().indexOf(title));
        for (Method m : clickListener.getClass().getMethods()) {
            // The listener is the map's internal wrapper, which takes the marker delegate rather
            // than a Marker, so its method is found by shape: one parameter the delegate fits, and
            // a boolean return.
            if (m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(marker) && m.getReturnType() == boolean.class) {
                m.setAccessible(true);
                m.invoke(clickListener, marker);
                return;
            }
        }
        throw new AssertionError("no marker-click method");
    }

    /** The screen with this map handed over after create (the host can't draw one), settled. */
    <T extends Activity & OnMapReadyCallback> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        T activity = controller.create().get();
        // The map is handed over right after create and before start and resume, in place of the
        // fragment's callback that never comes.
        activity.onMapReady(googleMap);
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The drawable id a pin was made from. */
    static int pin(BitmapDescriptor icon) throws Exception {
        for (Method m : BitmapDescriptor.class.getMethods()) {
            if (m.getReturnType() == IObjectWrapper.class) {
                // The recorder wrapped the factory call's argument array, so [0] is the first
                // argument. This works only for pins made from a drawable id; a pin made another
                // way fails the Integer cast.
                return (Integer) ((Object[]) ObjectWrapper.unwrap((IObjectWrapper) m.invoke(icon)))[0];
            }
        }
        throw new AssertionError("no wrapper getter");
    }

    /** Gives a maps factory (its one public static setter of a delegate) a recording delegate. */
    private static void install(Class<?> factory) {
        for (Method m : factory.getMethods()) {
            // Any public static method taking a single interface counts as the delegate setter.
            if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInterface()) {
                try {
                    m.invoke(null, proxy(m.getParameterTypes()[0], new Recorder()));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /**
     * Answers any call: keeps the last object wrapper it is given (a marker's tag) and returns it
     * when asked with no arguments; a call with arguments gets them wrapped (pins, camera
     * updates); other interfaces get another recorder, other values are empty.
     */
    static class Recorder implements InvocationHandler {
        IObjectWrapper kept;

        @Override
        public Object invoke(Object self, Method m, Object[] a) throws Throwable {
            Class<?> r = m.getReturnType();
            // Only a call with a single wrapper argument replaces what is kept.
            if (a != null && a.length == 1 && a[0] instanceof IObjectWrapper) kept = (IObjectWrapper) a[0];
            // A getter called before anything was kept returns null.
            if (r == IObjectWrapper.class) return a == null ? kept : ObjectWrapper.wrap(a);
            // Equals holds only for the same proxy; every other boolean method answers false.
            if (r == boolean.class) return m.getName().equals("equals") && a[0] == self;
            // The identity hash keeps hashCode consistent with the identity-only equals.
            if (r == int.class) return System.identityHashCode(self);
            if (r == float.class) return 0f;
            if (r == String.class) return "";
            // Each call returns a new recorder, so two calls never give the same object.
            if (r.isInterface()) return proxy(r, new Recorder());
            return null;
        }
    }
}
