/*
 * Describes reflective calls parsed from JSON. A binding names a class, a method, an optional
 * target and a nested next binding. Its ReflectMethod lists ReflectArg entries, and collectValues
 * turns each entry into an object. An entry either parses text as Integer, Long, Float, Boolean,
 * Double or String, builds a list of such values, or creates a class instance and sets its fields
 * from child entries, recursively. Failures during parsing and instance creation are logged and
 * yield null.
 */
package com.kwad.sdk.reflect.model;

import app.widget.core.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.utils.ReflectUtils;

import java.util.ArrayList;
import java.util.List;

@KsJson
public class ReflectBinding extends BaseJsonParse {

	public static final String TAG = StringDecoder.decode("") + ReflectBinding.class.getSimpleName();

	@NonNull
	public String label;

	// 目标类名
	public String className;
	// 目标方法名
	public String methodName;
	// 是否为静态
	public boolean isStatic;
	// 目标实例
	public Object target;

	// 目标方法信息
	public ReflectMethod method;

	// 下一级绑定
	public ReflectBinding next;

	public final boolean isEmpty() {
		// True only when every listed field is empty, recursing into method and next. isStatic is
		// not checked.
		return target == null
				&& TextUtils.isEmpty(className)
				&& TextUtils.isEmpty(methodName)
				&& TextUtils.isEmpty(label)
				&& (method == null || method.isEmpty())
				&& (next == null || next.isEmpty());
	}

	@KsJson
	public static class ReflectMethod extends BaseJsonParse {
		// 方法名
		public String name;
		// 是否静态调用
		public boolean isStaticCall;
		// 方法参数
		public List<ReflectArg> args;
		// 方法参数值
		public Object[] argValues;

		// 是否为空
		public final boolean isEmpty() {
			// argValues counts as empty only when null; an empty array makes the method non-empty.
			return TextUtils.isEmpty(name)
					&& (args == null || args.isEmpty())
					&& argValues == null;
		}

		// 获取参数值
		public final Object[] collectValues() {
			// Returns null, not an empty array, when there are no args. Otherwise it returns one
			// value per arg in order, and an arg whose parsing fails leaves null in its slot.
			if(args == null || args.isEmpty())
				return null;
			Object[] argValues = new Object[args.size()];
			for (int i = 0; i < args.size(); i++) {
				argValues[i] = args.get(i).getValue();
			}
			return argValues;
		}
	}

	@KsJson
	public static class ReflectArg extends BaseJsonParse {
		// 参数类型
		public String typeName;
		// 参数值
		public String valueText;
		// 类名
		public String className;
		// 字段名称
		public String fieldName;
		// 类实例
		public Object instance;
		// 集合类型
		public String listType;
		// 集合元素值
		public List<String> listValues;
		// 集合数据
		public List<Object> listResult;
		// 子参数
		public List<ReflectArg> children = new ArrayList<>();

		public final Object getValue() {
			// Only when both typeName and listType are empty is the arg treated as an object to
			// construct. If either is set, the text is parsed as a value instead.
			if (TextUtils.isEmpty(typeName) && TextUtils.isEmpty(listType)) {
				return createInstance();
			} else {
				return resolveList();
			}
		}

		private Object createInstance() {
			Object instance = null;
			try {
				if (TextUtils.isEmpty(className)) {
					Logger2.w(TAG, StringDecoder.decode(""));
					return null;
				}
				// If newInstance throws, the catch returns null and no child runs. Otherwise each
				// child receives the new instance and sets its named field to its own value, which
				// may itself be a constructed object. A failing child is logged and skipped.
				instance = ReflectUtils.newInstance(className);
				Logger2.d(TAG, StringDecoder.decode("") + className + StringDecoder.decode("") + instance);
				//更新实例
				if (children != null && !children.isEmpty()) {
					for (ReflectArg child : children) {
						child.instance = instance;
						Logger2.d(TAG, StringDecoder.decode("") + child.instance);
						try {
							ReflectUtils.setField(child.instance, child.fieldName, child.getValue());
						} catch (Exception e) {
							Logger2.d(TAG, Log.getStackTraceString(e));
						}
					}
				}
			} catch (Exception e) {
				Logger2.d(TAG, Log.getStackTraceString(e));
			}
			Logger2.d(TAG, StringDecoder.decode("") + instance);
			return instance;
		}

		private Object resolveList() {
			// 1. 非数组，直接返回简单类型
			if (TextUtils.isEmpty(listType)) {
				// Without a listType, the single valueText is parsed as typeName.
				return parsePrimitive(typeName, valueText);
			}

			// 2. 数组处理
			listResult = new ArrayList<>();
			// listValues must not be null here. Items that fail to parse are dropped: with
			// listType java.lang.Integer and values "1", "x", "3", the result is [1, 3]. The list
			// is also kept in listResult.
			for (String listItemValue : listValues) {
				Object o = parsePrimitive(listType, listItemValue);
				if (o != null) {
					listResult.add(o);
				}
			}
			return listResult;
		}

		// 解析基础类型
		public static Object parsePrimitive(String typeName, String valueText) {
			try {
				// typeName must be a fully qualified class name such as java.lang.Double. A
				// primitive name like int fails Class.forName and yields null, and any class not
				// listed below also yields null. Boolean never fails: any text other than true,
				// ignoring case, gives false.
				Class<?> clazz = Class.forName(typeName);

				if (clazz == Integer.class) {
					return Integer.parseInt(valueText);
				} else if (clazz == Long.class) {
					return Long.parseLong(valueText);
				} else if (clazz == Float.class) {
					return Float.parseFloat(valueText);
				} else if (clazz == Boolean.class) {
					return Boolean.parseBoolean(valueText);
				} else if (clazz == Double.class) {
					return Double.parseDouble(valueText);
				} else if (clazz == String.class) {
					return valueText;
				}

			} catch (Exception e) {
				Logger2.w(TAG, Log.getStackTraceString(e));
			}
			return null;
		}
	}
}
