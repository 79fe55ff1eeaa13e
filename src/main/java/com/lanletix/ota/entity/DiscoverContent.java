/*
 * Declares an empty type with no fields, methods or behaviour of its own.
 */
package com.lanletix.ota.entity;

public class DiscoverContent {
}
