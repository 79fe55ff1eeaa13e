/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.lanletix.ota.entity;

public class Quotes {
}
