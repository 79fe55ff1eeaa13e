package com.lanletix.ota.entity.c2c;

public class C2CCoinBalance {
}
