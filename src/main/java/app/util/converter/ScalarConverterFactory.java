/*
 * Retrofit converter factory for String and for the primitive types with their wrappers. Every
 * such request parameter goes through StringRequestBodyConverter, while each response type maps to
 * its own singleton converter. Any other type gets null, so Retrofit asks the next registered
 * factory.
 */
package app.util.converter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit的针对基础类型转换器
 */
public final class ScalarConverterFactory extends Converter.Factory {
  public static ScalarConverterFactory create() {
    return new ScalarConverterFactory();
  }

  // Request body: choose the converter by parameter type
  // "?"表示是不确定类型，可以是任何类型，此处Converter<?, RequestBody>表示不确定的请求体类型。其实可以看做是Converter<T, RequestBody>
  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // Types are compared by identity, so only these exact classes match; a parameterized type such
    // as List<String>, or any other class, falls through to null.
    if (type == String.class
        || type == boolean.class
        || type == Boolean.class
        || type == byte.class
        || type == Byte.class
        || type == char.class
        || type == Character.class
        || type == double.class
        || type == Double.class
        || type == float.class
        || type == Float.class
        || type == int.class
        || type == Integer.class
        || type == long.class
        || type == Long.class
        || type == short.class
        || type == Short.class) {
      return StringRequestBodyConverter.INSTANCE;
    }
    // Null to delegate to the next factory
    return null;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    // String is tested first and gets the body text unchanged. Each later check pairs a wrapper
    // with its primitive, so int and Integer both map to IntegerResponseConverter.
    if (type == String.class) {
      return StringResponseConverter.INSTANCE;
    }
    if (type == Boolean.class || type == boolean.class) {
      return BooleanResponseConverter.INSTANCE;
    }
    if (type == Byte.class || type == byte.class) {
      return ByteResponseConverter.INSTANCE;
    }
    if (type == Character.class || type == char.class) {
      // char and Character go to a converter that rejects any body that is not exactly one
      // character long.
      return CharacterResponseConverter.INSTANCE;
    }
    if (type == Double.class || type == double.class) {
      return DoubleResponseConverter.INSTANCE;
    }
    if (type == Float.class || type == float.class) {
      return FloatResponseConverter.INSTANCE;
    }
    if (type == Integer.class || type == int.class) {
      return IntegerResponseConverter.INSTANCE;
    }
    if (type == Long.class || type == long.class) {
      return LongResponseConverter.INSTANCE;
    }
    if (type == Short.class || type == short.class) {
      return ShortResponseConverter.INSTANCE;
    }
    // Null to delegate to the next factory
    return null;
  }
}
