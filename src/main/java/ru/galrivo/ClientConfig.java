/*
 * An empty final class with no members.
 */
package ru.galrivo;

public final class ClientConfig {
}
