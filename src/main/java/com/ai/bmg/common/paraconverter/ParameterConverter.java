/*
 * Single-method generic contract; implementers decide how a T becomes an array.
 */
package com.ai.bmg.common.paraconverter;

/**
 * 目标类型转换成Object[]
 */
public interface ParameterConverter<T> {
	Object[] converter(T t);
}
