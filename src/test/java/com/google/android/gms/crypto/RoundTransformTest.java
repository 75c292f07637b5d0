package com.google.android.gms.crypto;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;

public class RoundTransformTest {

  @Test
  public void mixesTheWordsInPlaceWithItsFixedSteps() throws ReflectiveOperationException {
    CipherState state = new CipherState();
    Field[] words = new Field[155];
    for (int i = 1; i <= 154; i++) {
      words[i] = CipherState.class.getDeclaredField("word" + i);
      words[i].setInt(state, i * 0x9E3779B9);
    }
    Transform transform = new RoundTransform(state);
    transform.apply(new byte[16], new byte[16]);

    // The words that the comments at the top of apply say are only read.
    for (int i : new int[] {24, 41, 48, 50, 62, 64, 88, 95, 96, 98, 100, 104, 111, 112, 123, 132, 151}) {
      assertEquals("word" + i, i * 0x9E3779B9, words[i].getInt(state));
    }
    // Values that RoundTransform as first committed gives for this state: a few words, then a
    // hash of all 154, so that any step lost, reordered or altered shows.
    int[] after = new int[155];
    for (int i = 1; i <= 154; i++) {
      after[i] = words[i].getInt(state);
    }
    assertEquals(-2060992303, after[1]);
    assertEquals(-1436099046, after[7]);
    assertEquals(-67108865, after[34]);
    assertEquals(-1254866114, after[47]);
    assertEquals(-1780117706, after[101]);
    assertEquals(1802322382, Arrays.hashCode(after));
  }
}
