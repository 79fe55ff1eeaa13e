// Stand-in for the flyco TabLayout library's CustomTabEntity: the data of one tab of a
// CommonTabLayout (its title and its selected/unselected icon resources, 0 for none).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
