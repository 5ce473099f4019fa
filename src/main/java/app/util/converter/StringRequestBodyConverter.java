package app.util.converter;

import g.c0;
import g.i0;

import java.io.IOException;

import retrofit2.Converter;

// 把值通过String.valueOf转成纯文本请求体
public final class StringRequestBodyConverter<T> implements Converter<T, i0> {
  public static final StringRequestBodyConverter<Object> INSTANCE = new StringRequestBodyConverter<>();

  /**
   * Body text is labelled as plain text in UTF-8.
   */
  public static final c0 MEDIA_TYPE = c0.d("text/plain; charset=UTF-8");

  @Override public i0 convert(T value) throws IOException {
    // A null value is sent as the text "null".
    return i0.create(MEDIA_TYPE, String.valueOf(value));
  }
}
