/*
 * Holds one award's id, count, title, description and m_gcId text, all starting at zero or empty
 * strings.
 */
package com.galdatix.perfecttree;

class c_TAward
{
    int m_id;
    int m_count;
    String m_title;
    String m_description;
    String m_gcId;
    public c_TAward()
    {
        m_id = 0;
        m_count = 0;
        m_title = "";
        m_description = "";
        m_gcId = "";
    }
    public final c_TAward m_TAward_new()
    {
        return this;
    }
}
