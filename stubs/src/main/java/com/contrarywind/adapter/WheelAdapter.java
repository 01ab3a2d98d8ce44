// Stand-in for the wheel view's WheelAdapter (com.contrarywind; library not served by the registry): the items a wheel picker shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
