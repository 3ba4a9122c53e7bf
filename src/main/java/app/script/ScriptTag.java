package app.script;

import java.util.Arrays;
import java.util.List;

/**
 * Scripts together with the tags that identify them.
 */
public enum ScriptTag {
  /**
   * A constant may carry several tags; this one has two.
   */
  BENGALI("beng", "bng2");

  public final List<String> tags;

  ScriptTag(String... tags) {

    // Arrays.asList is fixed-size, so add or remove throws.
    this.tags = Arrays.asList(tags);
  }
}
