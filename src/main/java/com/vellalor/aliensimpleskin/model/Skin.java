/*
 * Holds a skin's shown name and its install link, both fixed at construction.
 */
package com.vellalor.aliensimpleskin.model;

public class Skin {

    private final String name;
    private final String install;

    public Skin(String name, String install) {
        this.name = name;
        this.install = install;
    }

    public String getName() {
        return name;
    }

    public String getInstall() {
        return install;
    }
}
