package com.eltetix.laadpalen.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.eltetix.laadpalen.R;
import com.eltetix.laadpalen.ui.activity.HiltTestActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/**
 * Every view binding in the build inflates its layout under the app's theme, and its bind() finds
 * each view it looks up, of the class it casts to. It inflates in a Hilt activity, as the app's
 * injected views need.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(Robolectric.buildActivity(HiltTestActivity.class).setup().get(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Class<?> type : bindings()) {
            count++;
            try {
                ViewGroup parent = new FrameLayout(inflater.getContext());
                Method inflate = find(type, LayoutInflater.class, ViewGroup.class, boolean.class);
                Method inflateMerge = find(type, LayoutInflater.class, ViewGroup.class);
                if (inflate != null) {
                    inflate.invoke(null, inflater, parent, false);
                } else if (inflateMerge != null) {
                    inflateMerge.invoke(null, inflater, parent);
                } // else a bind-only binding: its parent's layout includes it and binds it
            } catch (ReflectiveOperationException | RuntimeException e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getName() + ": " + cause);
            }
        }
        assertTrue("no bindings found", count > 0);
        assertTrue(failures.size() + " of " + count + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    private static Method find(Class<?> type, Class<?>... parameters) {
        try {
            return type.getMethod("inflate", parameters);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** The binding classes the build compiled (target/classes). */
    private static List<Class<?>> bindings() throws Exception {
        Path root = Paths.get("target", "classes");
        List<Class<?>> result = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path path : (Iterable<Path>) files::iterator) {
                String name = root.relativize(path).toString();
                if (!name.endsWith("Binding.class") || !name.contains("databinding")
                        || name.startsWith("androidx") || name.startsWith("com" + File.separator + "google")) {
                    continue;
                }
                Class<?> type = Class.forName(name.replace(File.separatorChar, '.').replaceAll("\\.class$", ""));
                if (ViewBinding.class.isAssignableFrom(type) && !type.isInterface()) {
                    result.add(type);
                }
            }
        }
        return result;
    }
}
