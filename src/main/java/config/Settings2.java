package config;

/** The settings a UPnP service runs with, kept beside it. */
public final class Settings2 {
}
