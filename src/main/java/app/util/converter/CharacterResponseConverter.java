/*
 * Reads the whole response body and returns it as one Character. A body whose length isn't exactly
 * 1, such as "ab", fails with an IOException that states the length.
 */
package app.util.converter;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class CharacterResponseConverter implements Converter<ResponseBody, Character> {
  public static final CharacterResponseConverter INSTANCE = new CharacterResponseConverter();

  @Override public Character convert(ResponseBody value) throws IOException {
    String s = value.string();
    if (s.length() != 1) {
      throw new IOException("Expected body of length 1 for Character conversion but was " + s.length());
    }
    return s.charAt(0); // first char
  }
}
