/*
 * Checks the R constants by exact value and by reflection: ids for one entry per resource class,
 * styleable offsets that index their arrays, id layout and uniqueness across classes, and a
 * one-to-one match between styleable array slots and offset constants.
 */
package com.valvorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class RTest {
    @Test
    void namesAResourceByTypeAndName() {
        // The values are exact, so regenerated ids break these lines; the second byte differs per
        // class, 0x05 for string and 0x04 for xml.
        assertEquals(0x7f010007, R.attr.colorScheme);
        assertEquals(0x7f060000, R.color.common_action_bar_splitter);
        assertEquals(0x7f02002b, R.drawable.icon);
        assertEquals(0x7f090005, R.id.wide);
        assertEquals(0x7f070000, R.integer.google_play_services_version);
        assertEquals(0x7f030000, R.mipmap.icon);
        assertEquals(0x7f050021, R.string.app_name);
        assertEquals(0x7f080000, R.style.Theme_IAPTheme);
        assertEquals(0x7f040000, R.xml.config);
    }

    @Test
    void styleableOffsetsIndexTheirAttributes() {
        assertEquals(R.attr.adSize, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSize]);
        assertEquals(R.attr.adSizes, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSizes]);
        assertEquals(R.attr.adUnitId, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adUnitId]);
        assertEquals(R.attr.imageAspectRatioAdjust,
                R.styleable.LoadingImageView[R.styleable.LoadingImageView_imageAspectRatioAdjust]);
        assertEquals(R.attr.imageAspectRatio,
                R.styleable.LoadingImageView[R.styleable.LoadingImageView_imageAspectRatio]);
        assertEquals(R.attr.circleCrop, R.styleable.LoadingImageView[R.styleable.LoadingImageView_circleCrop]);
        assertEquals(R.attr.buttonSize, R.styleable.SignInButton[R.styleable.SignInButton_buttonSize]);
        assertEquals(R.attr.colorScheme, R.styleable.SignInButton[R.styleable.SignInButton_colorScheme]);
        assertEquals(R.attr.scopeUris, R.styleable.SignInButton[R.styleable.SignInButton_scopeUris]);
    }

    @Test
    void idsAreUniqueWithOnePackageAndOneTypeByteEachClass() throws Exception {
        // Maps each type byte to the first class using it, so a second class with the same byte is
        // caught by the put below.
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable holds int arrays and offsets rather than ids, and getInt on an array field
            // would throw.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> ids = new HashSet<>();
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                assertTrue(ids.add(id), type.getSimpleName() + "." + field.getName() + " repeats an id");
                // For 0x7f050021, id >>> 24 gives the 0x7f package byte and the next line keeps
                // 0x05 as the type byte.
                assertEquals(0x7f, id >>> 24, type.getSimpleName() + "." + field.getName());
                typeBytes.add((id >>> 16) & 0xff);
            }
            // All ids in a class must share one type byte; a class with no fields leaves the set
            // empty and also fails here.
            assertEquals(1, typeBytes.size(), type.getSimpleName() + " type bytes " + typeBytes);
            String owner = typeOwners.put(typeBytes.iterator().next(), type.getSimpleName());
            assertNull(owner, type.getSimpleName() + " shares its type byte");
        }
        assertEquals(9, typeOwners.size());
    }

    @Test
    void eachStyleableElementHasOneOffsetPointingAtItsAttr() throws Exception {
        int arrays = 0;
        for (Field array : R.styleable.class.getDeclaredFields()) {
            if (!array.getType().isArray()) {
                continue;
            }
            arrays++;
            int[] attrs = (int[]) array.get(null);
            // Counts how many offset constants point at each slot of this array.
            int[] offsetsAt = new int[attrs.length];
            String prefix = array.getName() + "_";
            for (Field offset : R.styleable.class.getDeclaredFields()) {
                // Offsets are matched by name prefix, such as SignInButton_, and the rest of the
                // name must be an R.attr field.
                if (offset.getType().isArray() || !offset.getName().startsWith(prefix)) {
                    continue;
                }
                int index = offset.getInt(null);
                assertTrue(index >= 0 && index < attrs.length, offset.getName() + " out of range");
                offsetsAt[index]++;
                // getField throws if the suffix names no attr, which fails the test.
                Field attr = R.attr.class.getField(offset.getName().substring(prefix.length()));
                assertEquals(attr.getInt(null), attrs[index], offset.getName());
            }
            // Each slot needs exactly one offset: zero means an unindexed attr, two means
            // duplicate offsets.
            for (int i = 0; i < attrs.length; i++) {
                assertEquals(1, offsetsAt[i], array.getName() + "[" + i + "] offsets");
            }
        }
        assertEquals(3, arrays);
    }
}
