/*
 * Builds a fixed set of static constants once, when the class is first initialized. It takes
 * fourteen h1_2 entries by position from a single q1_2 object and pairs each with a V1_2. That
 * V1_2 is built from the entry and an array of names. The static block creates the q1_2 from a
 * one-element string array and an empty q1_2 array. It then reads its f() result at indexes 0
 * through 13 in order, and callers only read the finished final fields.
 */
package app.messages;

import com.google.protobuf.V1_2;
import com.google.protobuf.h1_2;
import com.google.protobuf.q1_2;

/**
 * Abstract with no instance members, so it only holds the static fields declared below.
 */
public abstract class RoomDescriptors {
  /**
   * Each h1_2 field is assigned from one index of the f() result, and the V1_2 field after it is
   * built from that same entry.
   */
  public static final h1_2 rootDescriptor;
  public static final V1_2 rootAccessorTable;
  public static final h1_2 codeDescriptor;
  public static final V1_2 codeAccessorTable;
  public static final h1_2 emptyDescriptor;
  public static final V1_2 emptyAccessorTable;
  public static final h1_2 typeDescriptor;
  public static final V1_2 typeAccessorTable;
  public static final h1_2 errorDescriptor;
  public static final V1_2 errorAccessorTable;
  public static final h1_2 configDescriptor;
  public static final V1_2 configAccessorTable;
  public static final h1_2 extraSixDescriptor;
  public static final V1_2 extraSixAccessorTable;
  public static final h1_2 extraSevenDescriptor;
  public static final V1_2 extraSevenAccessorTable;
  public static final h1_2 extraEightDescriptor;
  public static final V1_2 extraEightAccessorTable;
  public static final h1_2 extraNineDescriptor;
  public static final V1_2 extraNineAccessorTable;
  public static final h1_2 extraTenDescriptor;
  public static final V1_2 extraTenAccessorTable;
  public static final h1_2 logDescriptor;
  public static final V1_2 logAccessorTable;
  public static final h1_2 abisDescriptor;
  public static final V1_2 abisAccessorTable;
  public static final h1_2 extraThirteenDescriptor;
  public static final V1_2 extraThirteenAccessorTable;

  static {
    // Every field below comes from this one object, so changing how it is built changes all
    // twenty-eight constants.
    q1_2 fileDescriptor = q1_2.h(new String[]{""},
        new q1_2[0]);

    rootDescriptor = fileDescriptor.f().get(0);

    rootAccessorTable = new V1_2(rootDescriptor, new String[0]);

    codeDescriptor = fileDescriptor.f().get(1);

    // This V1_2 gets four names, while entries paired with new String[0], such as indexes 0 and 2,
    // get none.
    codeAccessorTable = new V1_2(codeDescriptor, new String[]{"Code", "RoomId", "GameId", "Token"});

    emptyDescriptor = fileDescriptor.f().get(2);

    emptyAccessorTable = new V1_2(emptyDescriptor, new String[0]);

    typeDescriptor = fileDescriptor.f().get(3);

    typeAccessorTable = new V1_2(typeDescriptor, new String[]{"Type", "Content"});

    errorDescriptor = fileDescriptor.f().get(4);

    errorAccessorTable = new V1_2(errorDescriptor, new String[]{"ErrorCode", "ErrorMsg", "JsonData"});

    configDescriptor = fileDescriptor.f().get(5);

    // Five names are passed here, in the order listed.
    configAccessorTable = new V1_2(configDescriptor, new String[]{"StsToken", "", "", "BytedToken", "ClientConfig"});

    extraSixDescriptor = fileDescriptor.f().get(6);

    extraSixAccessorTable = new V1_2(extraSixDescriptor, new String[0]);

    extraSevenDescriptor = fileDescriptor.f().get(7);

    extraSevenAccessorTable = new V1_2(extraSevenDescriptor, new String[0]);

    extraEightDescriptor = fileDescriptor.f().get(8);

    extraEightAccessorTable = new V1_2(extraEightDescriptor, new String[0]);

    extraNineDescriptor = fileDescriptor.f().get(9);

    extraNineAccessorTable = new V1_2(extraNineDescriptor, new String[0]);

    extraTenDescriptor = fileDescriptor.f().get(10);

    extraTenAccessorTable = new V1_2(extraTenDescriptor, new String[0]);

    logDescriptor = fileDescriptor.f().get(11);

    logAccessorTable = new V1_2(logDescriptor, new String[]{"Level", "Tag", "Msg"});

    abisDescriptor = fileDescriptor.f().get(12);

    abisAccessorTable = new V1_2(abisDescriptor, new String[]{"Abis"});

    // Index 13 is the last entry read, so a new entry would need a new index here and a new field
    // pair above.
    extraThirteenDescriptor = fileDescriptor.f().get(13);

    extraThirteenAccessorTable = new V1_2(extraThirteenDescriptor, new String[0]);
  }
}
