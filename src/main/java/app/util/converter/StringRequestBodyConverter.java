/*
 * Request converter that turns any value into a text/plain UTF-8 body through String.valueOf, so
 * 3.5 is sent as "3.5" and a null value as "null". One shared INSTANCE serves every scalar type.
 */
package app.util.converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import retrofit2.Converter;

// 把值通过String.valueOf转成纯文本请求体
public final class StringRequestBodyConverter<T> implements Converter<T, RequestBody> {
  public static final StringRequestBodyConverter<Object> INSTANCE = new StringRequestBodyConverter<>();

  public static final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");

  @Override public RequestBody convert(T value) throws IOException {
    return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
  }
}
