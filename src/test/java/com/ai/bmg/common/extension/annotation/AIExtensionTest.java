/*
 * Checks that AIExtension is readable by reflection with its explicit values and defaults, and
 * that the default converter class behaves as expected.
 */
package com.ai.bmg.common.extension.annotation;

import static org.junit.Assert.*;

import com.ai.bmg.common.paraconverter.ParameterConverter;
import org.junit.Test;

public class AIExtensionTest {
	@AIExtension(code = "c1", serviceCode = "s1", name = "n1", implDesc = "d1")
	String field;

	/**
	 * Overrides every optional member so the test can tell defaults apart from explicit values.
	 */
	@AIExtension(code = "c2", serviceCode = "s2", name = "n2", implDesc = "d2", paramNameString = "a,b", type = 2, need = false, open = false, isMainServiceExtension = false)
	void method() {
	}

	static String values(AIExtension e) {
		return e.code() + " " + e.serviceCode() + " " + e.name() + " " + e.implDesc() + " " + e.paramNameString() + " " + e.type() + " " + e.need() + " " + e.open() + " " + e.isMainServiceExtension();
	}

	@Test
	public void readsValuesAndDefaultsAtRunTime() throws Exception {
		// getAnnotation is non-null only if AIExtension is retained at run time.
		AIExtension f = AIExtensionTest.class.getDeclaredField("field").getAnnotation(AIExtension.class);
		// The defaults are type 1, with need, open and isMainServiceExtension all true.
		assertEquals("c1 s1 n1 d1  1 true true true", values(f));
		assertEquals(AIExtension.ParameterConverterImpl.class, f.converter());
		AIExtension m = AIExtensionTest.class.getDeclaredMethod("method").getAnnotation(AIExtension.class);
		assertEquals("c2 s2 n2 d2 a,b 2 false false false", values(m));
	}

	@Test
	public void converterTurnsTargetIntoObjectArray() throws Exception {
		// newInstance needs an accessible no-argument constructor on the converter class.
		ParameterConverter<Object> c = AIExtensionTest.class.getDeclaredField("field").getAnnotation(AIExtension.class).converter().newInstance();
		// A null target yields an empty array.
		assertEquals(0, c.converter(null).length);
		Object[] a = {"x", 1};
		// An Object[] target is returned unchanged, as the same reference.
		assertSame(a, c.converter(a));
		// Any other single value is wrapped in a one-element array.
		assertArrayEquals(new Object[]{"abc"}, c.converter("abc"));
		int[] p = {1};
		// An int[] is not an Object[], so it is wrapped whole rather than returned as is.
		assertSame(p, c.converter(p)[0]);
	}
}
