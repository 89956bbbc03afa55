/*
 * Pairs a background id with a URL string, starting at 0 and empty.
 */
package com.galdatix.perfecttree;

class c_TBackGround
{
    int m_id;
    String m_url;
    public c_TBackGround()
    {
        m_id = 0;
        m_url = "";
    }
    public final c_TBackGround m_TBackGround_new()
    {
        return this;
    }
}
